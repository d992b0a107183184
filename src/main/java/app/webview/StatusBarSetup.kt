package app.webview

import android.os.Build
import app.network.ActionObserver
import app.network.PageLinkHandler
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Status bar setup coroutine
 */
internal suspend fun statusBarSetup(
    pageState: WebPageState
) {
    // 1. Initial styling
    val disableEdgeToEdge = pageState.config()?.disableEdgeToEdge == true
    
    if (!disableEdgeToEdge && Build.VERSION.SDK_INT >= 30) {
        val statusColor = app.ResultUtils.currentPageState?.config()?.statusBarColor ?: "#FFFFFF"
        val navColor = app.ResultUtils.currentPageState?.config()?.systemNavBarColor ?: "#FFFFFF"
        
        WindowStyler.styleWindow(navColor, statusColor, pageState.mainActivity, 8)
    } else {
        val statusColor = app.ResultUtils.currentPageState?.config()?.statusBarColor ?: "#FFFFFF"
        val navColor = app.ResultUtils.currentPageState?.config()?.systemNavBarColor ?: "#FFFFFF"
        
        WindowStyler.styleWindowTransparent(pageState.activity, statusColor, navColor, true)
    }

    // 2. Observer registration
    val liveData = pageState.pendingMessageHolder?.messagesLiveData
    if (liveData != null) {
        val owner = pageState.mainActivity
        liveData.observe(
            owner, 
            ActionObserver(
                PageLinkHandler(pageState, 1), 
                4
            )
        )
    }
}
