/*
 * Handles back presses, connectivity checks and page reloads for the WebPageState in host, moving
 * its navController between the current screen and noInternetScreen. isConnected and
 * showNoInternet call each other, and the waitingForNetwork flag stops that from looping.
 * reloadPage hands polling to RetryRunnable, which later clears reloadInProgress, while the
 * double-back exit relies on RetryRunnable resetting exitPending after two seconds.
 */
package app.webview2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.web.loadUrl
import app.network.WebPageState

class NetworkController(
  val host: WebPageState,
) {
    /**
     * Set by a back press while offline; a second press while it is still true closes the app.
     */
    var exitPending: Boolean = false

    var pendingUrl: String? = null

    /**
     * Lets reloadPage start a reload only once, until RetryRunnable sees progress of at least 70.
     */
    var reloadInProgress: Boolean = false

    /**
     * True once the no-internet screen has been requested; it keeps showNoInternet from running
     * twice.
     */
    var waitingForNetwork: Boolean = false

    fun handleBack() {
        if (isConnected()) {
            // With an empty currentUrl the press pops the stack; otherwise currentUrl is cleared,
            // so the next connected press pops.
            if (host.currentUrl == "") {
                val navigator = host.navController
                navigator?.popBackStack()
            } else {
                host.currentUrl = ""
                reloadPage()
            }
            return
        }
        if (host.appConfig?.allowDoubleBack == true) {
            // A second back press before the reset timer runs closes the app
            if (exitPending) {
                host.activity.finishAndRemoveTask()
                host.activity.finish()
            }
            exitPending = true
            Toast.makeText(host.activity, host.appConfig?.doubleBackText, Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper())
                .postDelayed(RetryRunnable(this, 0), 2000L)
        } else {
            host.activity.finishAndRemoveTask()
            host.activity.finish()
        }
    }

    fun isConnected(): Boolean {
        val cm = host.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        // Without the no-internet feature, the result is whether a network is active, or true when
        // noInternet is explicitly false; appConfig null and no network gives false.
        if (host.appConfig?.noInternetData == null || host.appConfig?.noInternet != true) {
            return info != null || host.appConfig?.noInternet == false
        }
        val navigator = host.navController
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route == "splashScreen") return info != null || host.appConfig?.noInternet == false
        val navigator2 = host.navController
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        // Any non-empty route other than the splash, with no network, requests the no-internet
        // screen once and reports offline.
        if (route2 != null && !route2.isEmpty() && info == null) {
            if (!waitingForNetwork) {
                showNoInternet()
            }
            return false
        }
        return info != null || host.appConfig?.noInternet == false
    }

    fun reloadPage() {
        if (isConnected()) {
            // reload() runs first, then loadUrl with the view's URL, or websiteLink when the view
            // has none.
            if (!reloadInProgress) {
                reloadInProgress = true
                host.webView?.reload()
                val view = host.webView
                val url = view?.url ?: host.appConfig?.websiteLink
                loadUrl(host, url!!)
            }
            waitingForNetwork = false
            Handler(Looper.getMainLooper())
                .postDelayed(RetryRunnable(this, 1), 100L)
        }
    }

    fun showNoInternet() {
        if (host.appConfig?.noInternet != true) return
        val navigator = host.navController
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route == "splashScreen") return
        val navigator2 = host.navController
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route2 == null || route2.isEmpty()) return
        if (host.appConfig?.noInternetData == null) return
        if (waitingForNetwork) return
        // The flag is set before isConnected runs, so the nested call skips showNoInternet and
        // returns false, which ends the mutual calls.
        waitingForNetwork = true
        if (!isConnected()) {
            val navigator3 = host.navController
            navigator3?.let { it.navigate("noInternetScreen") }
        }
    }
}
