/*
 * Handles two page events that share one loaded flag, chosen by the case number. Case 0 records
 * whether the current URL matches and sets or resets the loader. The other case uses that flag to
 * run or skip a script check.
 */
package app.webview

import app.network.WebPageState
import app.scripts.PageResumeCallback
import android.webkit.WebView
import com.web2native.OrufyConnectHandlerUtil
import kotlin.jvm.internal.Ref

class WebViewLoadLambda(
    val loaded: Ref.BooleanRef,
    val config: WebPageState,
    val caseNumber: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseNumber) {
            0 -> {
                // Only 100 with a match and connect enabled sets the loader; 99 or null resets it.
                val loadSuccess = p1 as Int?
                val util: OrufyConnectHandlerUtil? = config.orufyConnectHandlerUtil
                val loader = config.loaderState
                val webView: WebView? = config.webView()
                // util must be non-null, or this throws.
                loaded.element = util!!.matchUrl(config, webView?.url)
                if (loadSuccess != null && loadSuccess == 100 && loaded.element && config.connectEnabled) {
                    loader.state.value = true
                } else {
                    loader.reset()
                }
            }

            else -> {
                // A true flag skips the check once and is then cleared.
                if (!loaded.element) {
                    val resumeScript = "typeof appResumeCallback === 'function'"
                    config.webView()?.evaluateJavascript(resumeScript, PageResumeCallback(config))
                } else {
                    loaded.element = false
                }
            }
        }
    }
}
