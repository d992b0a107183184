package app.network

// Controls the page state it is made with (WebPageState.pageController)
class PageController(val host: WebPageState)
