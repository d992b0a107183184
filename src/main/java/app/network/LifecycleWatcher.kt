package app.network

import androidx.lifecycle.Lifecycle
import com.web2native.MainActivity
import kotlinx.coroutines.coroutineScope

internal class LifecycleWatcher(private val activity: MainActivity) {
    suspend fun watch() {
        val lifecycle = activity.l
        // Nothing is started once the lifecycle has been destroyed
        if (lifecycle.d == Lifecycle.State.DESTROYED) return
        coroutineScope(
            androidx.lifecycle.U_2(lifecycle, NetworkMonitorCoroutine(activity, null), null)
        )
    }
}
