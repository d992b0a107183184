/*
 * Suspend lambda that ignores its argument and awaits loader.process() once.
 */
package app.ui

class ProcessCoroutine(
    val loader: PageLoader
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        loader.process()
    }
}
