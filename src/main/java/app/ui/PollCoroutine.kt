/*
 * Suspend lambda that ignores its argument and awaits loader.poll() once.
 */
package app.ui

class PollCoroutine(
    val loader: PageLoader
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        loader.poll()
    }
}
