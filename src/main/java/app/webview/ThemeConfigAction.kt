package app.webview

import android.content.res.Configuration
import android.view.WindowInsetsController
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Theme configuration and system bars setup action
 */
class ThemeConfigAction(
    private val pageState: WebPageState,
    private val colorConfig: String,
    private val kind: Int
) : (Configuration) -> Unit {

    override fun invoke(config: Configuration) {
        when (kind) {
            0 -> {
                // System bars setup
                val enableFullScreen = pageState.appConfig?.splashFullScreen

                if (enableFullScreen == true) {
                    // Get colors of the current page (default to white if not available)
                    val statusBarColor = app.ResultUtils.currentPageState?.appConfig?.statusBarColor ?: "#FFFFFF"
                    val navBarColor = app.ResultUtils.currentPageState?.appConfig?.systemNavBarColor ?: "#FFFFFF"
                    val enableDarkMode = true

                    // Apply system bars
                    PageComposables.applyBars(pageState, statusBarColor, navBarColor, enableDarkMode)
                } else {
                    // Use the given color for both bars
                    val enableDarkMode = true
                    PageComposables.applyBars(pageState, colorConfig, colorConfig, enableDarkMode)
                }
            }
            else -> {
                // Theme configuration
                val mainActivity = pageState.activity
                WindowStyler.styleWindow(colorConfig, colorConfig, mainActivity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        }
    }
}
