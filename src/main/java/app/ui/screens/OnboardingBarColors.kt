/*
 * Builds a suspend block that colors the status and navigation bars with the onboarding color,
 * falling back to white. It applies the color once and again each time state.configuration
 * notifies an observer tied to the activity. On API 30 and above, unless edge-to-edge is disabled,
 * it uses styleWindow with light status bar appearance; otherwise it uses styleWindowTransparent.
 */
package app.ui.screens

import android.os.Build
import android.view.WindowInsetsController
import androidx.compose.runtime.MutableState
import app.config.OnboardingData
import app.network.WebPageState
import app.window.WindowStyler
import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope

internal fun OnboardingBarColors(
    state: WebPageState,
    mainActivity: MainActivity,
    configState: MutableState<OnboardingData?>
): suspend CoroutineScope.() -> Unit = {
    val config = state.appConfig
    val legacyMode = config?.disableEdgeToEdge == true
    if (!legacyMode && Build.VERSION.SDK_INT >= 30) {
        val color = configState.value?.color ?: "#FFFFFF"
        WindowStyler.styleWindow(color, color, state.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        state.configuration.observe(state.activity) {
            // configState is read when each notification arrives, so it picks up a color changed
            // after the block ran.
            WindowStyler.styleWindow(configState.value?.color ?: "#FFFFFF", configState.value?.color ?: "#FFFFFF", state.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
    } else {
        val color = configState.value?.color ?: "#FFFFFF"
        WindowStyler.styleWindowTransparent(mainActivity, color, color, true)
        state.configuration.observe(state.activity) {
            WindowStyler.styleWindowTransparent(mainActivity, configState.value?.color ?: "#FFFFFF", configState.value?.color ?: "#FFFFFF", true)
        }
    }
}
