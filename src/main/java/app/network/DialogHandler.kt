package app.network

import androidx.compose.runtime.mutableStateOf

// What the page shows over its web view: the refresh indicator, an overlay, the uncertain-state page
class DialogHandler {
    val isRefreshing = mutableStateOf(false)
    val isOverlayShown = mutableStateOf(false)
    val uncertainStatePageShown = mutableStateOf(false)
    val fullScreenLayout = mutableStateOf(false)

    fun updateLayout(fullScreen: Boolean) {
        fullScreenLayout.value = fullScreen
    }
}
