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
    viewModel: WebPageState,
    mainActivity: MainActivity,
    configState: MutableState<OnboardingData?>
): suspend CoroutineScope.() -> Unit = {
    val config = viewModel.appConfig
    val legacyMode = config?.disableEdgeToEdge == true
    if (!legacyMode && Build.VERSION.SDK_INT >= 30) {
        val color = configState.value?.color ?: "#FFFFFF"
        WindowStyler.styleWindow(color, color, viewModel.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        viewModel.configuration.observe(viewModel.activity) {
            WindowStyler.styleWindow(configState.value?.color ?: "#FFFFFF", configState.value?.color ?: "#FFFFFF", viewModel.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
    } else {
        val color = configState.value?.color ?: "#FFFFFF"
        WindowStyler.styleWindowTransparent(mainActivity, color, color, true)
        viewModel.configuration.observe(viewModel.activity) {
            WindowStyler.styleWindowTransparent(mainActivity, configState.value?.color ?: "#FFFFFF", configState.value?.color ?: "#FFFFFF", true)
        }
    }
}
