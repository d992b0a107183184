package app.webview2

import app.network.WebPageState

// A chat step run on the UI thread; kind 7 opens the sendbird channel of a deep link (the chat job fills it)
class ChatRunnable(val kind: Int, val state: WebPageState, val channelUrl: String) : Runnable {
    override fun run() {}
}
