/*
 * Posts a PageTask for the page to the main thread when its config enables auto-resize; invoke
 * builds a fresh instance through create and runs invokeSuspend on it.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import app.network.WebPageState

class DelayedPageRefresh(
    val page: WebPageState,
    completion: g7.c_2<Any?>?
) : i7.i_2(2, completion), r7.e_2<C7.z_2, g7.c_2<Any?>, Any?> {

    override fun create(value: Any?, completion: g7.c_2<*>): g7.c_2<c7.z_2> {
        return DelayedPageRefresh(page, completion as g7.c_2<Any?>)
    }

    override fun invoke(scope: C7.z_2, completion: g7.c_2<Any?>): Any? {
        // Each invoke works on a new copy holding the same page, not on this instance.
        val task = create(scope, completion) as DelayedPageRefresh
        val unit = c7.z_2.a
        task.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any): Any? {
        E5.d_2.Q(result)
        // Comparing with true means a null autoResize skips the post, just as false does.
        if (page.config().autoResize == true) {
            // A zero delay still queues the task behind pending main-thread messages instead of
            // running it inline.
            Handler(Looper.getMainLooper()).postDelayed(PageTask(page, 0), 0L)
        }
        return c7.z_2.a
    }
}
