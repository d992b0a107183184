package app.network

// A navigation that NavigationAction's kinds 0 to 2 hand the page state to
interface NavigationHandler {
    fun navigate(state: WebPageState)
}
