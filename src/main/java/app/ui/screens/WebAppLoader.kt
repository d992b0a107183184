package app.ui.screens

import android.os.Build
import androidx.compose.runtime.MutableState
import app.config.OnboardingData
import app.network.WebPageState
import app.window.applyWindowSettings
import app.window.openNoConnection
import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope

internal fun WebAppLoader(
    viewModel: WebPageState,
    mainActivity: MainActivity,
    configState: MutableState<OnboardingData?>
): suspend CoroutineScope.() -> Unit = {
    val config = viewModel.config()
    val legacyMode = config?.legacyMode == true
    if (!legacyMode && Build.VERSION.SDK_INT >= 30) {
        val cColor = configState.value?.color!!
        val barColor = configState.value?.color!!
        openNoConnection(barColor, cColor, viewModel.baseActivity)
        viewModel.bridge?.canGoBack?.observe(viewModel.baseActivity) {
            openNoConnection(configState.value?.color!!, configState.value?.color!!, viewModel.baseActivity)
        }
    } else {
        val colorStr = configState.value?.color!!
        val subStr = configState.value?.color
        applyWindowSettings(mainActivity, colorStr, subStr, true)
        viewModel.bridge?.canGoBack?.observe(viewModel.baseActivity) {
            applyWindowSettings(mainActivity, configState.value?.color!!, configState.value?.color, true)
        }
    }
}
