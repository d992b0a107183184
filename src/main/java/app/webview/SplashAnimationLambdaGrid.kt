// Library code, outside the build: SplashAnimationLambda's kind 1, a LazyVerticalGrid content builder
// (one grid item per list entry) that the shrinker merged into the app's class. Moved here unchanged, inside the
// class header that its invoke reads.
package app.webview

import app.grid.GridItemContentLambda
import app.grid.ListIndexLambda
import com.web2native.MainActivity
import R.Y_2

class SplashAnimationLambda private constructor(
    val caseNumber: Int,
    val animation: Any?,
    val view: Any?,
    val repeatMode: String?,
    val config: Any?,
    val fontDelegate: Any?,
    val context: Any?,
    val failureCallback: Y_2<Boolean>,
    val updateCallback: Y_2<Float>,
) : (Any?) -> Any? {

    constructor(
        items: List<*>,
        repeatMode: String?,
        label: String?,
        activity: MainActivity,
        callback: Function1<*, *>,
        action: Function0<*>,
        failureCallback: Y_2<Boolean>,
        updateCallback: Y_2<Float>,
    ) : this(1, items, label, repeatMode, activity, callback, action, failureCallback, updateCallback)

    override fun invoke(p1: Any?): Any? {
        when (caseNumber) {
            else -> {
                // LazyVerticalGrid content: one grid item per list entry
                val items = this.animation as List<*>
                val label = this.view as String?
                val activity = this.config as MainActivity
                val callback = this.fontDelegate as Function1<*, *>
                val action = this.context as Function0<*>
                val scope = p1 as F.g
                val size = items.size
                val itemType = ListIndexLambda(0, items)
                val itemContent = GridItemContentLambda(
                    items, repeatMode, label, activity, callback, action, failureCallback, updateCallback
                )
                val content = b0.e_2(-1117249557, itemContent, true)
                scope.c.a(size, F.f_2(F.g.d, itemType, content))
                return Unit
            }
        }
    }
}
