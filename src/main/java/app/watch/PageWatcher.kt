package app.watch

import app.network.WebPageState

// Watches the page state it is made with
class PageWatcher(val state: WebPageState)
