/*
 * Suspends while collecting the source's events into a new StoreCollector given 4 and the list;
 * the argument is ignored.
 */
package app.ui

import app.network.StoreCollector

class FlowCollectCoroutine(
    val source: ScrollerHolder,
    val list: ListHolder
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        val events = source.events
        val collector = StoreCollector(4, list)
        events.collect(collector)
    }
}
