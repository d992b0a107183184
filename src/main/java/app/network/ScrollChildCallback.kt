package app.network

// Tells the pull-to-refresh layout whether the page's web view can scroll up
class ScrollChildCallback(val screen: WebPageState, val kind: Int)
