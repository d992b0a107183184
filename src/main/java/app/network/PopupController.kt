package app.network

import androidx.compose.runtime.mutableStateOf

// Shows and hides the page's pop-up (WebPageState.popupSection)
class PopupController {
    val isShowing = mutableStateOf(false)
}
