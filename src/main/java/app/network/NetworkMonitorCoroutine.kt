/*
 * Runs as a suspending block that turns the activity's network monitor callbacks into a flow,
 * debounces bursts and passes each settled value, with the activity, to a collector.
 */
package app.network

import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

class NetworkMonitorCoroutine(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // If the activity has no network monitor, invoke returns at once and collects nothing.
        activity.networkMonitor?.let { networkMonitorController ->
            val producer = NetworkCallbackProducer(networkMonitorController)
            val callbackFlow = callbackFlow(producer)

            // A value followed by another within 20 ms is dropped, so a quick burst yields only
            // its last state.
            val flow = callbackFlow.debounce(20)
            if (flow != null) {
                val collector = NetworkStateCollector(
                    0,
                    activity
                ) // Network state changes (online/offline/lost).
                // collect suspends this coroutine while the callback flow stays open.
                flow.collect(collector)
            }
        }
    }
}
