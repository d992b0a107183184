package com.web2native.web_view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Holds the page's stack of web views: the main one and the pop-up windows opened over it.
 * The top of the stack is [currentWebView]; [onWebViewChanged] hears when it changes.
 */
class CustomWebViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val webViews = mutableListOf<WebView>()
    var currentWebView: WebView? = null
    var onWebViewChanged: ((WebView) -> Any?)? = null

    // Puts the web view on top; animated, it slides in from the right over the previous one
    fun addWebView(view: WebView, animate: Boolean) {
        webViews.add(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (animate) {
            view.translationX = width.toFloat()
            view.animate().translationX(0f).setDuration(300L).setInterpolator(DecelerateInterpolator()).start()
        }
        currentWebView = view
        onWebViewChanged?.invoke(view)
    }
}
