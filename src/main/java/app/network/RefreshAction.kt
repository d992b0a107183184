package app.network

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// Refresh listener of a refresh layout; kind 6: pull to refresh is off, the indicator just goes away
class RefreshAction(val kind: Int, val layout: SwipeRefreshLayout) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        layout.isRefreshing = false
    }
}
