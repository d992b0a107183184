/*
 * Suspend lambda that ignores its argument and animates the holder to 0f.
 */
package app.ui

class ResetCoroutine(
    val holder: StateHolder
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        holder.animateTo(0f)
    }
}
