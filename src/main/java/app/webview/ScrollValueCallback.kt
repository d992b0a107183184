package app.webview

import android.view.View
import android.webkit.ValueCallback
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.network.WebPageState

/**
 * Callback passed to [android.webkit.WebView.evaluateJavascript] when reading the focused field's bottom.
 *
 * Parses the returned string as a float and scrolls the WebView by [keyboardHeight] when the
 * field's bottom lies below 500 and [keyboardHeight] differs from [navigationBarHeight].
 */
internal class ScrollValueCallback(
    private val state: WebPageState,
    private val keyboardHeight: MutableState<Int>,
    private val navigationBarHeight: IntState
) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        // A non-numeric result becomes -1, which never passes the 500 test, so nothing scrolls. A
        // null result throws.
        val fieldBottom = result!!.toFloatOrNull() ?: -1f
        // Only positive values get the status-bar offset, so -1 stays -1. For example, 480 + 24 =
        // 504 passes the threshold.
        val screenBottom = if (fieldBottom > 0) {
            fieldBottom + state.statusBar.height.intValue
        } else {
            fieldBottom
        }
        if (screenBottom > 500 && keyboardHeight.value != navigationBarHeight.intValue) {
            val webView = state.webView!!
            if (webView.visibility == View.VISIBLE) {
                webView.scrollBy(0, keyboardHeight.value)
            }
        }
    }
}
