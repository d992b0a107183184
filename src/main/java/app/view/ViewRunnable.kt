package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Gives the view its full height back once it has been measured to its content.
 */
class ViewRunnable(private val view: View) : Runnable {
    override fun run() {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }
}
