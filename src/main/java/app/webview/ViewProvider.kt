package app.webview

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Reads or updates a shared Compose state, depending on [viewType].
 */
class ViewProvider(
    private val viewState: MutableState<Any?>,
    private val viewType: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (viewType) {
            0 -> {
                // Returns the held view
                return viewState.value as View
            }
            1 -> {
                // Stores the given flag
                viewState.value = input as Boolean
                return Unit
            }
            2 -> {
                // Returns the held view
                return viewState.value as View
            }
            3 -> {
                // Returns the held WebView, if any
                return viewState.value as WebView?
            }
            4 -> {
                // Stores the given value
                viewState.value = input
                return Unit
            }
            5 -> {
                // Resets the flag on configuration change
                viewState.value = false
                return Unit
            }
            else -> {
                // Returns the held view
                return viewState.value as View
            }
        }
    }
}
