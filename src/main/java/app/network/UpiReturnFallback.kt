/*
 * Waits 8000 ms after a UPI return, then checks whether the WebView moved on by itself. If the
 * activity and the WebView are still alive and the URL is unchanged, it forces a reload.
 */
package app.network

import android.util.Log
import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class UpiReturnFallback(
    private val activity: MainActivity,
    private val url: String?
) {
    suspend fun run(scope: CoroutineScope) {
        delay(8000L)
        if (scope.isActive) {
            if (activity.isFinishing || activity.isDestroyed) return
            val wv = activity.dataObject.webView ?: return
            val currentUrl = wv.getUrl()
            // A null expected URL never triggers a reload.
            if (url != null && currentUrl == url) {
                Log.d("MainActivity", "UPI return fallback: URL unchanged after 8000ms, reloading")
                wv.reload()
            } else {
                Log.d("MainActivity", "UPI return: CashFree navigated to $currentUrl — no fallback needed")
            }
        }
    }
}
