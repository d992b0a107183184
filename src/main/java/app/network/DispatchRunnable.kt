/*
 * Runs one of two deferred actions chosen by caseId, casting the two untyped constructor arguments
 * to the types that case expects. Case 2 opens a button's link in a page, and case 3 detaches a
 * network callback.
 */
package app.network

import app.config.ButtonData
import app.links.LinkRules
import app.monitor.NetworkMonitor
import app.web.loadUrl

class DispatchRunnable(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // A mismatched argument type throws ClassCastException at the cast, and any caseId other
        // than 2 or 3 returns null without touching either argument.
        return when (caseId) {
            2 -> {
                val buttonData = first as ButtonData
                val page = second as WebPageState
                val url = buttonData.url
                if (url != null) {
                    // The URL is loaded only when LinkRules accepts it for this page; a null or
                    // rejected URL leaves the page unchanged.
                    if (LinkRules.isHandled(page, url)) loadUrl(page, url)
                }
                Unit
            }
            3 -> {
                val networkMonitor = first as NetworkMonitor
                val callback = second as NetworkStateCallback
                val connectivityManager = networkMonitor.connectivityManager
                connectivityManager.unregisterNetworkCallback(callback)
                Unit
            }
            else -> null
        }
    }

}
