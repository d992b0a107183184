package app.network

// The page's JavaScript bridge, added to its web views as "WebToNativeInterface"
class ActivityHolder(val state: WebPageState)
