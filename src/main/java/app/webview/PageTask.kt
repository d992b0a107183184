/*
 * Runs one page operation, picked by an integer action code, against a shared WebPageState. Codes
 * 0 and 1 set the page's web view height to wrap its content and post a ViewRunnable on that view.
 * Code 2 reloads the page through the network controller and records when it happened.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebView
import app.network.WebPageState
import app.view.ViewRunnable

class PageTask(val page: WebPageState, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The web view is force-unwrapped, so running action 0 or 1 before the page has a
                // web view throws.
                val view: WebView = page.webView!!
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.setLayoutParams(layoutParams)
                view.post(ViewRunnable(view))
            }
            1 -> {
                val view: WebView = page.webView!!
                val layoutParams: ViewGroup.LayoutParams = view.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.setLayoutParams(layoutParams)
                view.post(ViewRunnable(view))
            }
            2 -> {
                page.networkController.reloadPage()
                // The timestamp is stored on WebPageParts, so it is shared across every page
                // rather than kept per page.
                WebPageParts.lastRefreshTime = System.currentTimeMillis()
            }
            else -> page.clientCallbacks.javaClass
        }
    }
}
