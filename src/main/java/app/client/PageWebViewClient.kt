package app.client

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.links.LinkRules
import app.network.WebPageState

// The page's web view client: reports page loads and errors to the page state's client config, and keeps
// the app's own links in the web view
class PageWebViewClient(
    val pageState: WebPageState,
    val context: Context,
    val linkOptions: MutableState<View?>,
) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageState.clientConfig.pageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        pageState.clientConfig.pageFinished(url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) pageState.clientConfig.receivedError(error.errorCode)
    }

    // A link that LinkRules keeps loads in the web view; any other opens outside with ACTION_VIEW
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (LinkRules.isHandled(pageState, url)) return false
        try {
            pageState.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
