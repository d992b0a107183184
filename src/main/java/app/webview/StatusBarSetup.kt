package app.webview

import android.os.Build
import android.view.WindowInsetsController
import app.network.PageLinkHandler
import app.network.ValueObserver
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Status bar setup coroutine
 */
internal suspend fun statusBarSetup(
    pageState: WebPageState
) {
    // 1. Initial styling
    val disableEdgeToEdge = pageState.appConfig?.disableEdgeToEdge == true
    
    if (!disableEdgeToEdge && Build.VERSION.SDK_INT >= 30) {
        val statusColor = app.ResultUtils.currentPageState?.appConfig?.statusBarColor ?: "#FFFFFF"
        val navColor = app.ResultUtils.currentPageState?.appConfig?.systemNavBarColor ?: "#FFFFFF"
        
        WindowStyler.styleWindow(navColor, statusColor, pageState.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
    } else {
        val statusColor = app.ResultUtils.currentPageState?.appConfig?.statusBarColor ?: "#FFFFFF"
        val navColor = app.ResultUtils.currentPageState?.appConfig?.systemNavBarColor ?: "#FFFFFF"
        
        WindowStyler.styleWindowTransparent(pageState.activity, statusColor, navColor, true)
    }

    // 2. Observer registration
    val liveData = pageState.configuration
    if (liveData != null) {
        val owner = pageState.activity
        liveData.observe(
            owner, 
            ValueObserver(
                PageLinkHandler(pageState, 1), 
            )
        )
    }
}
