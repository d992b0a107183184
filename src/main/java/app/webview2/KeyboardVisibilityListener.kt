package app.webview2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.network.KeyboardObserver
import app.network.WebPageState
import kotlinx.coroutines.flow.MutableStateFlow

class KeyboardVisibilityListener(
    val layoutState: KeyboardObserver
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layoutState.run {
            val dataHolder = holder as WebPageState
            val showBottomBarState = keyboardState as MutableStateFlow<Boolean>
            val r = Rect()
            val view = rootView as View
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = r.height()
            var keypadHeight = view.height - r.bottom
            if (keypadHeight < 0) {
                keypadHeight = 0
            }
            // The keyboard counts as shown when the visible height is more than 150px below the last recorded height.
            if (lastHeight != 0) {
                val isKeyboardShown = screenHeight < lastHeight - 150
                if (isKeyboardShown != showBottomBarState.value) {
                    showBottomBarState.value = isKeyboardShown
                    val keyboardVisible = showBottomBarState.value
                    dataHolder.dialogHandler?.keyboardVisible?.value = keyboardVisible
                    dataHolder.dialogHandler!!.keyboardHeight.value = keypadHeight
                }
            }
            if (dataHolder.appConfig?.showBottomBarOnKeyboardVisible != true || !showBottomBarState.value) {
                lastHeight = screenHeight
                dataHolder.dialogHandler!!.keyboardHeight.value = keypadHeight
            }
        }
    }
}
