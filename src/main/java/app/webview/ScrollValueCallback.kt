package app.webview

import android.view.View
import android.webkit.ValueCallback
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import app.network.WebPageState

/**
 * Callback passed to [android.webkit.WebView.evaluateJavascript] when reading the document height.
 *
 * Parses the returned string as a float and scrolls the WebView by [scrollState] when the
 * page is taller than 500 and [scrollState] differs from [threshold].
 */
internal class ScrollValueCallback(
    private val viewModel: WebPageState,
    private val scrollState: MutableState<Int>,
    private val threshold: IntState
) : ValueCallback<String> {

    override fun onReceiveValue(result: String?) {
        val docHeight = result!!.toFloatOrNull() ?: -1f
        val effectiveHeight = if (docHeight > 0) {
            docHeight + viewModel.statusBar.height.intValue
        } else {
            docHeight
        }
        if (effectiveHeight > 500 && scrollState.value != threshold.intValue) {
            val webView = viewModel.webView!!
            if (webView.visibility == View.VISIBLE) {
                viewModel.webView!!.scrollBy(0, scrollState.value)
            }
        }
    }
}
