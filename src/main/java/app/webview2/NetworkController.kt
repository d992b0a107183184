package app.webview2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.compose.CompositionEffects
import app.network.WebPageState
import m3.u_2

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
            if (page.urlHolder.url == "") {
                val navigator = page.navigator
                navigator?.c()
            } else {
                page.urlHolder.url = ""
                controller.reloadPage()
            }
            return
        }
        val page = host
        if (page.config().exitOnBack == true) {
            // A second back press before the reset timer runs closes the app
            if (controller.exitPending) {
                page.activity.finishAndRemoveTask()
                page.activity.finish()
            }
            controller.exitPending = true
            Toast.makeText(page.context, page.config().exitMessage, Toast.LENGTH_SHORT).show()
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
        val cm = page.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (page.config().bannerConfig == null || page.config().bannerEnabled != true) {
            return info != null || page.config().bannerEnabled == false
        }
        val navigator = page.navigator
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.b.f()
                if (current != null) current.m.f as String? else null
            }
        if (route == "splashScreen") return info != null || page.config().bannerEnabled == false
        val navigator2 = page.navigator
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.b.f()
                if (current != null) current.m.f as String? else null
            }
        if (route2 != null && !route2.isEmpty() && info == null) {
            if (!controller.waitingForNetwork) {
                controller.showNoInternet()
            }
            return false
        }
        return info != null || page.config().bannerEnabled == false
    }

    fun reloadPage() {
        val controller = this
        if (controller.isConnected()) {
            if (!controller.reloadInProgress) {
                controller.reloadInProgress = true
                val page = host
                page.webView()?.reload()
                val view = page.webView()
                val url = view?.url ?: page.config().startUrl
                CompositionEffects.loadUrl(page, url!!)
            }
            controller.waitingForNetwork = false
            Handler(Looper.getMainLooper())
                .postDelayed(RetryRunnable(controller, 1), 100L)
        }
    }

    fun showNoInternet() {
        val controller = this
        val page = host
        if (page.config().bannerEnabled != true) return
        val navigator = page.navigator
        val route =
            if (navigator == null) {
                null
            } else {
                val current = navigator.b.f()
                if (current != null) current.m.f as String? else null
            }
        if (route == "splashScreen") return
        val navigator2 = page.navigator
        val route2 =
            if (navigator2 == null) {
                null
            } else {
                val current = navigator2.b.f()
                if (current != null) current.m.f as String? else null
            }
        if (route2 == null || route2.isEmpty()) return
        if (page.config().bannerConfig == null) return
        if (controller.waitingForNetwork) return
        controller.waitingForNetwork = true
        if (!controller.isConnected()) {
            val navigator3 = page.navigator
            navigator3?.let { u_2.b(it, "noInternetScreen") }
        }
    }
}
