package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.ScrollUpAwareRefreshLayout
import app.network.WebPageState

// Pull to refresh: reloads the page's web view
class SwipeRefreshHandler(val page: WebPageState, val layout: ScrollUpAwareRefreshLayout) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        page.webView?.reload()
        layout.isRefreshing = false
    }
}
