package app.window

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import app.network.WindowInsetsHelper

/**
 * Colours the status and navigation bars from "#RRGGBB" strings, with dark bar icons on light colours.
 */
object WindowStyler {
    // API 30+: through the window's insets controller; appearanceMask is the status-bar appearance bit (8)
    fun styleWindow(navigationColor: String, statusColor: String, activity: Activity, appearanceMask: Int) {
        val window = activity.window
        window.statusBarColor = Color.parseColor(statusColor)
        window.navigationBarColor = Color.parseColor(navigationColor)
        val controller = window.decorView.windowInsetsController ?: return
        controller.setSystemBarsAppearance(if (isLight(statusColor)) appearanceMask else 0, appearanceMask)
        if (isLight(navigationColor)) {
            WindowInsetsHelper.setLightNavigationBars(controller)
        } else {
            WindowInsetsHelper.clearLightNavigationBars(controller)
        }
    }

    // Older APIs: through the window flags; lightIcons lets a light status bar get dark icons
    fun styleWindowTransparent(activity: Activity, statusColor: String, navigationColor: String, lightIcons: Boolean) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor(statusColor)
        window.navigationBarColor = Color.parseColor(navigationColor)
        if (lightIcons && isLight(statusColor)) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun isLight(color: String): Boolean = ColorUtils.calculateLuminance(Color.parseColor(color)) > 0.5
}
