package app.webview

// Touches on the page (WebPageState.touchTracker)
class TouchTracker
