package app.network

import L3.m_2
import android.view.View
import android.widget.ListView
import app.logging.AppLogger
import com.web2native.MainActivity

class ScrollUpAwareRefreshLayout(context: MainActivity) : m_2(context) {
    private var scrollUpCallback: ScrollUpCallback? = null

    fun setCanChildScrollUpCallback(callback: ScrollUpCallback?) {
        this.scrollUpCallback = callback
    }

    override fun a(): Boolean {
        val callback = scrollUpCallback
        if (callback != null) {
            val checker = callback as ScrollUpChecker
            var canScrollUp = false
            try {
                val view: View? = checker.screen.webView
                if ((view?.scrollY ?: 0) > 0) {
                    canScrollUp = true
                }
            } catch (e: Exception) {
                AppLogger.error("MainScreen", e.message.toString())
            }
            return canScrollUp
        } else {
            val target: View = l

            if (target is ListView) {
                return target.canScrollList(-1)
            }

            return target.canScrollVertically(-1)
        }
    }
}
