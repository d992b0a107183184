package app.client

import app.network.WebPageState
import com.web2native.MainActivity

// What the page's web view client reports to, set up by WebPageState
class WebClientConfig {
    var screen: WebPageState? = null
    var activity: MainActivity? = null
    var pageStarted: (String?) -> Unit = {}
    var pageFinished: (String?) -> Unit = {}
    var receivedError: (Int) -> Unit = {}
    var progressChanged: (Int) -> Unit = {}
}
