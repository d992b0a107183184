package app.network

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import app.io.FileUtils

class CacheClearTask(val state: Any, val success: Boolean, val metadata: Boolean, val tag: Int) : Runnable {
    override fun run() {
        when (this.tag) {
            0 -> {
                val bridge = this.state as NativeBridge
                val webView = bridge.state.webView
                if (webView != null) {
                    if (this.success) {
                        webView.clearCache(true)
                        webView.clearHistory()
                        webView.clearFormData()
                        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    } else {
                        val context = bridge.activity
                        webView.clearCache(true)
                        webView.clearHistory()
                        webView.clearFormData()
                        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        try {
                            CookieManager.getInstance().removeAllCookies(null)
                            CookieManager.getInstance().flush()
                            WebStorage.getInstance().deleteAllData()
                            context.deleteDatabase("webview.db")
                            context.deleteDatabase("webviewCache.db")
                            val cacheDir = webView.context.cacheDir
                            FileUtils.clearDirectory(cacheDir)
                            val dataDir = webView.context.dataDir
                            FileUtils.clearDirectory(dataDir)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (this.metadata) {
                        webView.reload()
                    }
                }
            }
        }
    }
}
