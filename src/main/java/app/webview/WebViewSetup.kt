package app.webview

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.client.PageWebViewClient
import app.download.RemoteLoader
import app.network.BlobDownloadJob
import app.network.UrlDownloadJob
import app.network.WebPageState
import com.web2native.R
import kotlinx.coroutines.launch

/**
 * WebView setup and configuration coroutine
 */
internal fun webViewSetup(
    pageState: WebPageState,
    webViewState: MutableState<View?>,
    webViewHolder: MutableState<WebView?>,
    context: Context,
    linkOptions: MutableState<View?>,
    webViewVisible: MutableState<Boolean>
) {
    // Get WebView reference
    val webView = webViewState.value!!.findViewById<WebView>(R.id.webview_main)!!
    webViewHolder.value = webView

    // Add JavaScript interface
    webView.addJavascriptInterface(pageState.bridge, "WebToNativeInterface")

    // Configure WebView settings
    val settings = webView.settings
    settings.domStorageEnabled = true
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    
    // Disable popup windows
    settings.setSupportMultipleWindows(false)

    // Set WebView properties
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
    settings.setUserAgentString("Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.92 Mobile Safari/537.36")

    // Set WebView clients
    webView.webViewClient = PageWebViewClient(pageState, context, linkOptions)
    webView.webChromeClient = WebChromeHandler(pageState)
    
    // No mixed content: a secure page loads nothing over plain HTTP
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    
    // Enable third-party cookies
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptThirdPartyCookies(webView, true)

    // Downloads: blob: and data: URLs are read from the page, others fetched with its user agent and cookie
    webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
        val downloader = RemoteLoader(pageState.activity, pageState)
        val inPage = url.startsWith("blob:") || url.startsWith("data:")
        // The name from the content disposition, else from the URL's path (a data: URL has none) and the type
        val fileName = URLUtil.guessFileName(if (inPage) null else url, contentDisposition, mimetype)
        pageState.activity.lifecycleScope.launch {
            if (inPage) {
                BlobDownloadJob(url, downloader, mimetype, false, fileName, false).run()
            } else {
                UrlDownloadJob(url, mimetype, downloader, fileName, false, userAgent, cookieManager.getCookie(url)).run()
            }
        }
    }

    // Show WebView
    webViewVisible.value = true

    // Load appropriate URL based on window type
    val pendingMessage = pageState.pendingMessage
    if (pendingMessage != null && pendingMessage.obj is WebView.WebViewTransport) {
        // Transport window - connect to the popup WebView
        val transport = pendingMessage.obj as WebView.WebViewTransport
        transport.setWebView(webView)
        pendingMessage.sendToTarget()
        // Clear the pending message
        pageState.pendingMessage = null
    } else {
        // Normal window - load the target URL
        webView.loadUrl(pageState.startUrl, pageState.customHeaders)
    }
}
