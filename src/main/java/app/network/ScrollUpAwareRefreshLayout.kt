/*
 * A pull-to-refresh layout whose scroll-up check can come from a callback. Once a
 * ScrollChildCallback is set, refresh is allowed only while that screen's web view sits at its
 * top. Without one, the last child view decides.
 */
package app.network

import android.util.Log
import android.view.View
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.web2native.MainActivity

class ScrollUpAwareRefreshLayout(context: MainActivity) : SwipeRefreshLayout(context) {
    private var scrollUpCallback: ScrollChildCallback? = null

    fun setCanChildScrollUpCallback(callback: ScrollChildCallback?) {
        this.scrollUpCallback = callback
    }

    override fun canChildScrollUp(): Boolean {
        val callback = scrollUpCallback
        if (callback != null) {
            var canScrollUp = false
            try {
                val view: View? = callback.screen.webView
                // A null web view counts as scrollY 0, and any exception also leaves canScrollUp
                // false, so in both cases the refresh gesture stays allowed.
                if ((view?.scrollY ?: 0) > 0) {
                    canScrollUp = true
                }
            } catch (e: Exception) {
                Log.e("MainScreen", e.message.toString())
            }
            return canScrollUp
        } else {
            val target: View = getChildAt(childCount - 1)

            if (target is ListView) {
                return target.canScrollList(-1)
            }

            return target.canScrollVertically(-1)
        }
    }
}
