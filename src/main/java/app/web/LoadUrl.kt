package app.web

import app.network.WebPageState

// Loads [url] in the page's current web view, with the config's custom request headers
fun loadUrl(state: WebPageState, url: String) {
    state.webView?.loadUrl(url, state.customHeaders)
}
