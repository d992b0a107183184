/*
 * Acts as a one-argument function whose behavior is chosen by kind. It either loads or reloads web
 * content for webState, or lazily builds a layout container and caches it on webState, or returns
 * a DisposeCallback. The layout branches build a view only when webState has none cached, so each
 * cached container gets its layout listener once. holder gates the load branch and is also passed
 * to both listeners.
 */
package app.webview

import R.Y_2
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.effects.DisposeCallback
import app.network.WebPageState
import app.web.loadUrl

/**
 * Plays one of several roles depending on [kind]:
 *  - 0 → unless [holder] is set, loads the given URL, or reloads the
 *        current WebView when the URL is null or blank
 *  - 1 → FrameLayout factory
 *  - 2 → RelativeLayout factory
 *  - else → DisposableEffect result
 */
class WebViewSlotFactory(
    private val webState: WebPageState,
    private val holder: Y_2<Boolean>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val url = p1 as String?
            if (!holder.value) {
                // The flag is raised before either the load or the reload, so both paths see it.
                // Nothing changes while holder is true.
                webState.toggles.reloadFlag.value = true
                if (!url.isNullOrBlank()) {
                    loadUrl(webState, url)
                    Unit
                } else {
                    // A null or whitespace-only url lands here. With no current WebView, the safe
                    // call does nothing.
                    webState.currentWebView()?.reload()
                    Unit
                }
            } else {
                Unit
            }
        }
        1 -> {
            val ctx = p1 as Context
            // Returns the cached container if one exists, so ctx is ignored after the first build.
            webState.frameLayout
                ?: run {
                    val f = FrameLayout(ctx)
                    f.id = View.generateViewId()
                    f.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    )
                    // The listener gets mode 1 here and mode 0 in the RelativeLayout branch.
                    f.addOnLayoutChangeListener(LayoutChangeListener(ctx, webState, holder, 1))
                    webState.frameLayout = f
                    f
                }
        }
        2 -> {
            val ctx = p1 as Context
            webState.relativeLayout
                ?: run {
                    val rl = RelativeLayout(ctx)
                    rl.id = View.generateViewId()
                    rl.gravity = android.view.Gravity.CENTER
                    rl.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                    )
                    rl.addOnLayoutChangeListener(LayoutChangeListener(ctx, webState, holder, 0))
                    // Cached before returning, so a later call with another Context reuses this
                    // same view.
                    webState.relativeLayout = rl
                    rl
                }
        }
        else -> DisposeCallback(3, webState, holder)
    }
}
