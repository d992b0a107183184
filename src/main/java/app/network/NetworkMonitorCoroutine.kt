package app.network

import com.web2native.MainActivity

class NetworkMonitorCoroutine(val activity: MainActivity) : suspend (C7.z_2) -> Unit {

    override suspend fun invoke(scope: C7.z_2) {
        activity.networkMonitor?.let { networkMonitorController ->
            val producer = NetworkCallbackProducer(networkMonitorController, null)
            val overflow = E7.a_2.SUSPEND
            val context = g7.i_2.l
            val callbackFlow = F7.c_2(producer, context, -2, overflow)
            val operator = A7.f_2(20)
            val transformed = F7.p_2(operator, callbackFlow, null)

            val flow = F7.S_2.h(F7.M_2(transformed))
            if (flow != null) {
                val collector = NetworkStateCollector(
                    0,
                    activity
                ) // Network state changes (online/offline/lost).
                flow.collect(collector)
            }
        }
    }
}
