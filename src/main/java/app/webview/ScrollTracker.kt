package app.webview

// The page's scroll position (WebPageState.scrollTracker)
class ScrollTracker
