package app.webview

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.network.NavigationHandler
import app.network.WebPageState

/**
 * Navigation action for back button handling.
 * [kind] picks the action: 0 to 2 run the stored handler, 3 goes back in the WebView,
 * everything else exits the app (optionally with a second press required).
 */
class NavigationAction(
    private val pageState: WebPageState,
    private val navigationHandler: MutableState<Any?>,
    private val kind: Int
) : () -> Unit {

    // Back navigation inside the WebView held by webViewState
    constructor(
        webViewState: MutableState<Any?>,
        pageState: WebPageState
    ) : this(pageState, webViewState, 3)

    override fun invoke() {
        when (kind) {
            0, 1, 2 -> {
                (navigationHandler.value as NavigationHandler).navigate(pageState)
            }
            3 -> {
                val webView = navigationHandler.value as WebView?
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        pageState.navController?.popBackStack()
                    }
                }
            }
            4 -> {
                // App exit handling
                val activity = pageState.activity
                val config = pageState.appConfig

                if (config?.allowDoubleBack == true) {
                    val alreadyPressed = navigationHandler.value as Boolean
                    if (alreadyPressed) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                    }
                    navigationHandler.value = true
                    val message = pageState.appConfig?.doubleBackText
                    Toast.makeText(pageState.activity, message, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        TimeoutRunnable(navigationHandler, 2),
                        2000L
                    )
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }
            else -> {
                // App exit handling
                val activity = pageState.activity
                val config = pageState.appConfig

                if (config?.allowDoubleBack == true) {
                    val alreadyPressed = navigationHandler.value as Boolean
                    if (alreadyPressed) {
                        activity.finishAndRemoveTask()
                        activity.finish()
                    }
                    navigationHandler.value = true
                    val message = pageState.appConfig?.doubleBackText
                    Toast.makeText(pageState.activity, message, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed(
                        TimeoutRunnable(navigationHandler, 3),
                        2000L
                    )
                } else {
                    activity.finishAndRemoveTask()
                    activity.finish()
                }
            }
        }
    }
}
