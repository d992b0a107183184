package app

import app.network.WebPageState

// The page state of the running activity, for code that is not handed one
object ResultUtils {
    var currentPageState: WebPageState? = null
}
