/*
 * Acts as one function object whose branch is picked by caseId, so a single class serves many
 * callbacks that share one WebPageState. Depending on the case, it stores the created WebView,
 * restyles the system bars after a configuration change, builds and caches container views,
 * returns a dispose action, injects a media-tracking script when loading reaches 100, reloads on
 * refresh, or checks connectivity and navigates. Each branch casts arg to the type it expects, so
 * the caller must pass a matching argument. Cases 2 to 5 return a value for the caller, and the
 * rest return Unit.
 */
package app.network

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.DisposableEffectScope
import app.billing.InAppPurchases
import app.ResultUtils
import app.compose.DisposeActions
import app.links.LinkRules
import app.web.loadUrl
import app.window.WindowStyler

/**
 * caseId is fixed at construction and selects the only branch invoke runs. Any value outside 0 to
 * 10 falls into the else branch.
 */
class PageLinkHandler(private val host: WebPageState, private val caseId: Int) :
    (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (caseId) {
        // Publishes the WebView through observable state, so readers of webViewState see the new
        // instance.
        0 -> { host.webViewState.value = arg as WebView
            Unit
        }
        1 -> { val config = arg as  Configuration
                // Only an explicit true disables edge-to-edge; a null appConfig or null flag keeps
                // the edge-to-edge path.
                val edgeToEdgeDisabled = host.appConfig?.disableEdgeToEdge == true
                // The styled path needs API 30 for the WindowInsetsController flag. Older devices,
                // or a disabled edge-to-edge setting, get transparent styling instead.
                if (!edgeToEdgeDisabled && Build.VERSION.SDK_INT >= 30) {
                    // Colors are read from the global current page state, not from host, and fall
                    // back to the default when that state, its config or the color is null.
                    val statusBarColor = ResultUtils.currentPageState?.appConfig?.statusBarColor
                        ?: "#FFFFFF"
                    val navBarColor = ResultUtils.currentPageState?.appConfig?.systemNavBarColor
                        ?: "#FFFFFF"
                    // The navigation bar color is passed before the status bar color here, the
                    // reverse of the styleWindowTransparent call below.
                    WindowStyler.styleWindow(navBarColor, statusBarColor, host.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                } else {
                    val statusBarColor = ResultUtils.currentPageState?.appConfig?.statusBarColor
                        ?: "#FFFFFF"
                    val navBarColor = ResultUtils.currentPageState?.appConfig?.systemNavBarColor
                        ?: "#FFFFFF"
                    WindowStyler.styleWindowTransparent(
                        host.activity,
                        statusBarColor,
                        navBarColor,
                        true
                    )
                }
                Unit
        }
        // The Context is only cast; the existing refresh layout is returned as is.
        2 -> { arg as Context
            host.refreshLayout
        }
        3 -> { val ctx = arg as Context
            // The cached container is reused when present, so repeated calls return the same view.
            // Otherwise a new one is created, stored on host and returned.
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
            // Uses the same lazy caching as case 3, but for the top RelativeLayout.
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
                // Returns the dispose action with selector 4 bound to host.
                DisposeActions(4, host)
        }
        6 -> { val config = arg as  Configuration
                // Delegates to case 1, so both configuration callbacks apply identical bar
                // styling.
                PageLinkHandler(host, 1).invoke(config)
                Unit
        }
        7 -> { val config = arg as Configuration
                // In full-screen mode the dialog layout is left untouched.
                if (!host.isFullScreen) {
                    host.dialogHandler.updateLayout(false)
                }
                Unit
        }
        // Injection happens only when progress is exactly 100 and the media service flag is true;
        // a null progress never matches.
        8 -> { val progress = arg as Int?
                if (progress == 100 && host.appConfig!!.enableMediaService == true) {
                    // The script keeps a page-global mediaElement, set by play and pause handlers
                    // on every video and audio element. It reattaches those handlers on each
                    // document click, so elements added later are covered.
                    host.webView?.evaluateJavascript(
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
                    val currentUrl = host.webView?.url
                    // With no usable URL, for example before the first load, the WebView reloads
                    // whatever it has. Otherwise the current URL goes back through loadUrl.
                    if (currentUrl.isNullOrBlank()) {
                        host.webView?.reload()
                    } else {
                        loadUrl(host, host.webView?.url!!)
                    }
                }
                Unit
        }
        10 -> { val url = arg as String?
                if (host.networkController.isConnected()) {
                    // A null URL, or one equal to the current page, is not loaded, so the same
                    // page is never loaded twice.
                    if (url != null && url != host.webView?.url) {
                        if (LinkRules.isHandled(host, url)) {
                            loadUrl(host, url)
                        } else {
                            loadUrl(host, url)
                        }
                    }
                    // With in-app purchases enabled the route stays as it is. Otherwise the nav
                    // controller, if present, moves to mainScreen.
                    if (InAppPurchases.isEnabled(host)) {
                        host.inAppPurchaseUtil
                    } else {
                        host.navController?.let { it.navigate("mainScreen") }
                    }
                } else {
                    host.navController?.let { it.navigate("noInternetScreen") }
                }
                Unit
        }
        else -> { arg as String?
                val monitor = host.networkController
                // A reload starts only when online and no reload is already running, so reloads
                // never overlap.
                if (monitor.isConnected() && !monitor.reloadInProgress) {
                    monitor.reloadPage()
                }
                Unit
        }
    }
}
