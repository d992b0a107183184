package app.insets

import app.network.WebPageState

// Window insets listener of the page
class InsetsCallback(val state: WebPageState)
