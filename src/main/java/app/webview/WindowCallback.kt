package app.webview

import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat
import app.network.WebPageState

/**
 * Window configuration callback run when the effect is disposed
 */
class WindowCallback(
    private val hasGradient: Boolean,
    private val pageState: WebPageState
) : DisposableEffectResult {

    override fun dispose() {
        if (hasGradient && Build.VERSION.SDK_INT < 29) {
            val enableFullScreen = pageState.appConfig?.enableFullScreen

            if (enableFullScreen != true) {
                WindowCompat.setDecorFitsSystemWindows(pageState.activity.window, true)
            }
        }

        // Mark as ready
        PageComposables.ready = true
    }
}
