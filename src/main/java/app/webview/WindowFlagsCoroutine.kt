package app.webview

import android.graphics.Color
import android.os.Build
import androidx.core.view.WindowCompat
import app.network.WebPageState

/**
 * Coroutine for handling window flags in MainActivity
 */
internal suspend fun windowFlagsCoroutine(
    hasGradient: Boolean,
    pageState: WebPageState
) {
    if (hasGradient && Build.VERSION.SDK_INT < 29) {
        val isFullScreen = pageState.appConfig?.enableFullScreen

        if (isFullScreen != true) {
            // Draw behind transparent system bars
            WindowCompat.setDecorFitsSystemWindows(pageState.activity.window, false)
            pageState.activity.window.statusBarColor = Color.TRANSPARENT
            pageState.activity.window.navigationBarColor = Color.TRANSPARENT
        }
    }
}
