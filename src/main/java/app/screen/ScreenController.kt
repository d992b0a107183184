package app.screen

import android.view.View
import app.network.InsetsLambda
import app.network.WebPageState
import com.web2native.MainActivity

/**
 * Lays the window out for the page: the system bars' insets reach the content, and the window goes full
 * screen where InsetsLambda's rule says (enableFullScreen or a large screen).
 */
class ScreenController(val activity: MainActivity, val state: WebPageState) {

    // API 30+: the content lays out behind the system bars and gets their insets
    fun applyInsetsApi30() {
        activity.window.setDecorFitsSystemWindows(false)
    }

    // Older APIs: the same through the system UI flags
    fun applyInsetsLegacy() {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    fun start() {
        InsetsLambda(this, 0).invoke(null)
        InsetsLambda(this, 2).invoke(true)
    }
}
