package app.network

import app.loader.RemoteLoader

suspend fun fetchCoroutine(state: NativeBridge, id: String) {
    val loader = RemoteLoader(state.activity, state.webPage)
    state.resultChannel?.let {
        it.complete(loader.fetch(id))
    }
    state.resultChannel = null
}
