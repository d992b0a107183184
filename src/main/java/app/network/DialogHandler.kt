package app.network

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow

// What the page shows over its web view: the refresh indicator, an overlay, the uncertain-state page; the keyboard
class DialogHandler {
    val isRefreshing = mutableStateOf(false)
    val isOverlayShown = mutableStateOf(false)
    val uncertainStatePageShown = mutableStateOf(false)
    val fullScreenLayout = mutableStateOf(false)
    // Whether the soft keyboard shows, and its height in px (KeyboardVisibilityListener)
    val keyboardVisible = MutableStateFlow(false)
    val keyboardHeight = MutableStateFlow(0)

    fun updateLayout(fullScreen: Boolean) {
        fullScreenLayout.value = fullScreen
    }
}
