package app.webview

import R.Y_2
import app.network.WebPageState
import app.ui.PageLoader

/**
 * Holds a PageLoader; [refresh] waits for it to load and then
 * resets [holder] to false.
 */
class DelayedRefreshA(
    private val loader: PageLoader,
    private val webState: WebPageState,
    private val holder: Y_2<Boolean>,
) {
    suspend fun refresh() {
        loader.load()
        PageComposables.updateHolder(holder, false)
    }
}
