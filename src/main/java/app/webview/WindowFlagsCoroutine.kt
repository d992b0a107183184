package app.webview

import android.os.Build
import app.network.WebPageState

/**
 * Coroutine for handling window flags in MainActivity
 */
internal suspend fun windowFlagsCoroutine(
    isRooted: Boolean,
    pageState: WebPageState
) {
    if (isRooted && Build.VERSION.SDK_INT < 29) {
        val isFullScreen = pageState.config().enableFullScreen as? Boolean

        if (isFullScreen != true) {
            // Draw behind transparent system bars
            app.ResultUtils.setSystemBarsAppearance(pageState.mainActivity.window, false)
            pageState.mainActivity.window.statusBarColor = 0
            pageState.mainActivity.window.navigationBarColor = 0
        }
    }
}
