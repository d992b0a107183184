package app.network

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.DisposableEffectScope
import app.billing.InAppPurchases
import app.common.ResultUtils
import app.compose.DisposeActions
import app.config.ConfigChangeHandler
import app.links.LinkRules
import app.ui.SystemBarUtils

class PageLinkHandler(private val host: WebPageState, private val caseId: Int) :
    (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> { host.webViewState.value = arg as WebView
            Unit
        }
        1 -> { val config = arg as  Configuration
                val edgeToEdgeDisabled = host.getAppConfig()?.disableEdgeToEdge == true
                if (!edgeToEdgeDisabled && Build.VERSION.SDK_INT >= 30) {
                    val statusBarColor = ResultUtils.activePageState?.getAppConfig()?.statusBarColor
                        ?: "#FFFFFF"
                    val navBarColor = ResultUtils.activePageState?.getAppConfig()?.systemNavBarColor
                        ?: "#FFFFFF"
                    SystemBarUtils.applyToView(navBarColor, statusBarColor, host.systemBarsView, 8)
                } else {
                    val statusBarColor = ResultUtils.activePageState?.getAppConfig()?.statusBarColor
                        ?: "#FFFFFF"
                    val navBarColor = ResultUtils.activePageState?.getAppConfig()?.systemNavBarColor
                        ?: "#FFFFFF"
                    SystemBarUtils.applyToActivity(
                        host.activity,
                        statusBarColor,
                        navBarColor,
                        true
                    )
                }
                Unit
        }
        2 -> { arg as Context
            host.refreshLayout!!
        }
        3 -> { val ctx = arg as Context
            host.leftContainer ?: FrameLayout(ctx).apply {
                id = View.generateViewId()
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                host.leftContainer = this
            }
        }
        4 -> { val ctx = arg as Context
            host.topLayout ?: RelativeLayout(ctx).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                host.topLayout = this
            }
        }
        5 -> { arg as DisposableEffectScope
                DisposeActions(4, host)
        }
        6 -> { val config = arg as  Configuration
                ConfigChangeHandler.onConfigurationChanged(host)
                Unit
        }
        7 -> { val config = arg as Configuration
                if (!host.returningFromFullscreen) {
                    host.dialogHandler.updateLayout(false)
                }
                Unit
        }
        8 -> { val progress = arg as Int?
                if (progress == 100 && host.getAppConfig()!!.enableMediaService == true) {
                    host.getWebView()?.evaluateJavascript(
                        "var mediaElement;" +
                                "mediaCheck();" +
                                "document.onclick = function(){" +
                                "    mediaCheck();" +
                                "};" +
                                "function mediaCheck(){" +
                                "    for(var i = 0; i < document.getElementsByTagName('video').length; i++){" +
                                "        var media = document.getElementsByTagName('video')[i];" +
                                "        media.onplay = function(){" +
                                "            mediaElement = media;" +
                                "        };" +
                                "        media.onpause = function(){" +
                                "            mediaElement = media;" +
                                "        };" +
                                "    }" +
                                "    for(var i = 0; i < document.getElementsByTagName('audio').length; i++){" +
                                "        var media = document.getElementsByTagName('audio')[i];" +
                                "        media.onplay = function(){" +
                                "            mediaElement = media;" +
                                "        };" +
                                "        media.onpause = function(){" +
                                "            mediaElement = media;" +
                                "        };" +
                                "    }" +
                                "}",
                        null
                    )
                }
                Unit
        }
        9 -> { val title = arg as String?
                if (!host.dialogHandler.uncertainStatePageShown.value) {
                    host.dialogHandler.isRefreshing.value = true
                    val currentUrl = host.getWebView()?.url
                    if (currentUrl.isNullOrBlank()) {
                        host.getWebView()?.reload()
                    } else {
                        host.loadPage(host.getWebView()?.url!!)
                    }
                }
                Unit
        }
        10 -> { val url = arg as String?
                if (host.locationChannel.isConnected()) {
                    if (url != null && url != host.getWebView()?.url) {
                        if (LinkRules.isHandled(host, url)) {
                            host.loadPage(url)
                        }
                        host.loadPage(url)
                    }
                    if (InAppPurchases.isEnabled(host)) {
                        host.inAppPurchaseUtil
                    } else {
                        host.navController?.let { m3.u_2.b(it, "mainScreen") }
                    }
                } else {
                    host.navController?.let { m3.u_2.b(it, "noInternetScreen") }
                }
                Unit
        }
        else -> { arg as String?
                val monitor = host.locationChannel
                if (monitor.isConnected() && !monitor.restored) {
                    monitor.restore()
                }
                Unit
        }
    }
}
