package app.webview2

import android.os.Handler
import android.os.Looper

class RetryRunnable(
  val controller: NetworkController,
  val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> controller.exitPending = false
            else -> {
                val owner = controller
                val page = owner.host
                val view = page.webView()!!
                if (view.progress >= 70) {
                    owner.pendingUrl = null
                    val navigator = page.navigator
                    val route =
                        if (navigator == null) {
                            null
                        } else {
                            val current = navigator.b.f()
                            if (current != null) current.m.f as String? else null
                        }
                    if (route == "noInternetScreen") {
                        val currentNavigator = page.navigator
                        currentNavigator?.c()
                    }
                    owner.reloadInProgress = false
                } else {
                    // Page still loading: poll again shortly
                    owner.waitingForNetwork = false
                    Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(owner, 1), 100L)
                }
            }
        }
    }
}
