package app.web

import app.network.WebPageState

// Loads [url] in the page's current web view
fun loadUrl(state: WebPageState, url: String) {
    state.webView?.loadUrl(url)
}
