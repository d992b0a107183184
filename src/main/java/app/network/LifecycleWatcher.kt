package app.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.web2native.MainActivity

internal class LifecycleWatcher(private val activity: MainActivity) {
    suspend fun watch() {
        val lifecycle = activity.lifecycle
        // Nothing is started once the lifecycle has been destroyed
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // The network is watched while the activity is started
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, NetworkMonitorCoroutine(activity))
    }
}
