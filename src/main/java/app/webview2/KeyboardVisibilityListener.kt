package app.webview2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.network.WebPageState
import flow.ToggleStateHolder
import layout.LayoutState

class KeyboardVisibilityListener(
    val layoutState: LayoutState
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layoutState.run {
            val dataHolder = holder as WebPageState
            val showBottomBarState = keyboardState as ToggleStateHolder<Boolean>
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
                    showBottomBarState.updateState(null, isKeyboardShown)
                    val keyboardVisible = showBottomBarState.value
                    dataHolder.dialogHandler?.keyboardVisible?.updateState(null, keyboardVisible)
                    dataHolder.dialogHandler!!.keyboardHeight.updateState(null, keypadHeight)
                }
            }
            if (dataHolder.appConfig?.showBottomBarOnKeyboardVisible != true || !showBottomBarState.value) {
                lastHeight = screenHeight
                dataHolder.dialogHandler!!.keyboardHeight.updateState(null, keypadHeight)
            }
        }
    }
}
