package app.webview

// The page's navigation history (WebPageState.historyTracker)
class HistoryTracker
