package app.network

import android.view.View
import app.webview2.KeyboardVisibilityListener
import com.web2native.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

// Watches the soft keyboard over the page's activity: KeyboardVisibilityListener on the root view's layouts
class KeyboardObserver(val holder: WebPageState, val activity: MainActivity) {
    // Whether the keyboard shows, by the listener's rule
    val keyboardState = MutableStateFlow(false)
    val rootView: View = activity.window.decorView
    // The visible frame's height last recorded (0 until the first layout)
    var lastHeight: Int = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this))
    }
}
