package app.network

import com.web2native.MainActivity

// Watches the soft keyboard over the page's activity
class KeyboardObserver(val state: WebPageState, val activity: MainActivity)
