/*
 * Runs delayed work for NetworkController. Mode 0 ends the double-back window by clearing
 * exitPending, and any other mode polls the WebView's load progress every 100 ms until it reaches
 * 70.
 */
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
                val page = controller.host
                val view = page.webView!!
                // Progress 65 reposts this runnable; progress 70 or more clears pendingUrl and
                // reloadInProgress.
                if (view.progress >= 70) {
                    controller.pendingUrl = null
                    val navigator = page.navController
                    val route =
                        if (navigator == null) {
                            null
                        } else {
                            val current = navigator.currentBackStackEntry
                            if (current != null) current.destination.route else null
                        }
                    // Only a visible noInternetScreen is popped, so other screens stay where they
                    // are.
                    if (route == "noInternetScreen") {
                        val currentNavigator = page.navController
                        currentNavigator?.popBackStack()
                    }
                    controller.reloadInProgress = false
                } else {
                    // Page still loading: poll again shortly
                    controller.waitingForNetwork = false
                    Handler(Looper.getMainLooper()).postDelayed(RetryRunnable(controller, 1), 100L)
                }
            }
        }
    }
}
