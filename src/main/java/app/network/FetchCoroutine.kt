package app.network

import app.loader.RemoteLoader

suspend fun fetchCoroutine(bridge: NativeBridge, id: String) {
    val loader = RemoteLoader(bridge.activity, bridge.state)
    bridge.resultChannel?.let {
        it.complete(loader.fetch(id))
    }
    bridge.resultChannel = null
}
