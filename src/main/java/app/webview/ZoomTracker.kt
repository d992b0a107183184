package app.webview

// The page's zoom (WebPageState.zoomTracker)
class ZoomTracker
