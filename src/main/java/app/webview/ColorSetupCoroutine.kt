package app.webview

import app.network.ValueObserver
import app.network.WebPageState

/**
 * Coroutine that sets up colors for system bars during WebView loading
 */
internal suspend fun colorSetupCoroutine(
    pageState: WebPageState,
    skipBarStyling: Boolean,
    colorConfig: String
) {
    // Run the page task on the UI thread while loading
    if (pageState.loadingState.value) {
         pageState.activity.runOnUiThread(PageTask(pageState, 2))
    }
    
    if (skipBarStyling) {
        return
    }
    
    // Apply system bars immediately
    val enableFullScreen = pageState.appConfig?.splashFullScreen
    if (enableFullScreen == true) {
        // Colors of the current page
        val statusBarColor = app.ResultUtils.currentPageState?.appConfig?.statusBarColor ?: "#FFFFFF"
        val navBarColor = app.ResultUtils.currentPageState?.appConfig?.systemNavBarColor ?: "#FFFFFF"
        val enableDarkMode = true
        
        PageComposables.applyBars(pageState, statusBarColor, navBarColor, enableDarkMode)
    } else {
        val enableDarkMode = true
        PageComposables.applyBars(pageState, colorConfig, colorConfig, enableDarkMode)
    }
    
    // Re-apply the bars whenever the observed value changes
    val liveData = pageState.configuration
    if (liveData != null) {
        val owner = pageState.activity
        liveData.observe(owner, ValueObserver(ThemeConfigAction(pageState, colorConfig, 0)))
    }
}
