/*
 * Detects the soft keyboard on each global layout pass by comparing the window's visible frame
 * with the root view and a remembered height. It then pushes the visibility flag and keyboard
 * height into the dialog handler's state. The remembered height and the flag live in the observer,
 * so they carry over between passes.
 */
package app.webview2

import android.graphics.Rect
import android.view.ViewTreeObserver
import app.network.KeyboardObserver

class KeyboardVisibilityListener(
    val observer: KeyboardObserver
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        observer.run {
            val frame = Rect()
            rootView.getWindowVisibleDisplayFrame(frame)
            val screenHeight = frame.height()
            // The keyboard height is the gap between the root view's height and the visible
            // frame's bottom, clamped to zero below.
            var keypadHeight = rootView.height - frame.bottom
            if (keypadHeight < 0) {
                keypadHeight = 0
            }
            // The keyboard counts as shown when the visible height is more than 150px below the last recorded height.
            if (lastHeight != 0) {
                val isKeyboardShown = screenHeight < lastHeight - 150
                if (isKeyboardShown != keyboardState.value) {
                    keyboardState.value = isKeyboardShown
                    holder.dialogHandler.keyboardVisible.value = keyboardState.value
                    holder.dialogHandler.keyboardHeight.value = keypadHeight
                }
            }
            // While the keyboard is shown and the config flag is true, lastHeight stays frozen, so
            // later passes still compare against the pre-keyboard height. For example, with 2000
            // remembered, a frame of 1200 reads as shown.
            if (holder.appConfig?.showBottomBarOnKeyboardVisible != true || !keyboardState.value) {
                lastHeight = screenHeight
                holder.dialogHandler.keyboardHeight.value = keypadHeight
            }
        }
    }
}
