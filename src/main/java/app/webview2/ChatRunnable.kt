package app.webview2

import app.network.WebPageState

// A chat step run on the UI thread; kind 7 would open the sendbird channel of a deep link. The code holds no
// SendBird chat: nothing sets WebPageState.chatView, so handleIntent never posts it and it has nothing to do
class ChatRunnable(val kind: Int, val state: WebPageState, val channelUrl: String) : Runnable {
    override fun run() {}
}
