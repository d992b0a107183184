package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.monitor.NetworkMonitor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

// What the network watch reports
enum class NetworkState { Available, Unavailable, Lost }

// Sends a NetworkState for each change of the network it is registered for
class NetworkStateCallback(private val channel: SendChannel<NetworkState>) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        channel.trySend(NetworkState.Available)
    }

    override fun onUnavailable() {
        channel.trySend(NetworkState.Unavailable)
    }

    override fun onLost(network: Network) {
        channel.trySend(NetworkState.Lost)
    }
}

// The network watch's flow: registers a NetworkStateCallback for networks with internet and unregisters it
// (DispatchRunnable kind 3) when the flow is closed
class NetworkCallbackProducer(private val monitor: NetworkMonitor) : suspend (ProducerScope<NetworkState>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<NetworkState>) {
        val callback = NetworkStateCallback(scope)
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        monitor.connectivityManager.registerNetworkCallback(request, callback)
        scope.awaitClose { DispatchRunnable(3, monitor, callback)() }
    }
}
