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
    var exitPending: Boolean = false

    var pendingUrl: String? = null

    var reloadInProgress: Boolean = false

    var waitingForNetwork: Boolean = false

    fun handleBack() {
        val controller = this
        if (isConnected()) {
            val page = host
            if (page.currentUrl == "") {
                val navigator = page.navController
                navigator?.popBackStack()
            } else {
                page.currentUrl = ""
                controller.reloadPage()
            }
            return
        }
        val page = host
        if (page.appConfig?.allowDoubleBack == true) {
            // A second back press before the reset timer runs closes the app
            if (controller.exitPending) {
                page.activity.finishAndRemoveTask()
                page.activity.finish()
            }
            controller.exitPending = true
            Toast.makeText(page.activity, page.appConfig?.doubleBackText, Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper())
                .postDelayed(RetryRunnable(controller, 0), 2000L)
        } else {
            page.activity.finishAndRemoveTask()
            page.activity.finish()
        }
    }

    fun isConnected(): Boolean {
        val controller = this
        val page = host
        val cm = page.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (page.appConfig?.noInternetData == null || page.appConfig?.noInternet != true) {
            return info != null || page.appConfig?.noInternet == false
        }
        val navigator = page.navController
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route == "splashScreen") return info != null || page.appConfig?.noInternet == false
        val navigator2 = page.navController
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route2 != null && !route2.isEmpty() && info == null) {
            if (!controller.waitingForNetwork) {
                controller.showNoInternet()
            }
            return false
        }
        return info != null || page.appConfig?.noInternet == false
    }

    fun reloadPage() {
        val controller = this
        if (controller.isConnected()) {
            if (!controller.reloadInProgress) {
                controller.reloadInProgress = true
                val page = host
                page.webView?.reload()
                val view = page.webView
                val url = view?.url ?: page.appConfig?.websiteLink
                loadUrl(page, url!!)
            }
            controller.waitingForNetwork = false
            Handler(Looper.getMainLooper())
                .postDelayed(RetryRunnable(controller, 1), 100L)
        }
    }

    fun showNoInternet() {
        val controller = this
        val page = host
        if (page.appConfig?.noInternet != true) return
        val navigator = page.navController
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route == "splashScreen") return
        val navigator2 = page.navController
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.currentBackStackEntry
                if (current != null) current.destination.route else null
            }
        if (route2 == null || route2.isEmpty()) return
        if (page.appConfig?.noInternetData == null) return
        if (controller.waitingForNetwork) return
        controller.waitingForNetwork = true
        if (!controller.isConnected()) {
            val navigator3 = page.navController
            navigator3?.let { it.navigate("noInternetScreen") }
        }
    }
}
