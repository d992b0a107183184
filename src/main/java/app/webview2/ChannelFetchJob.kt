package app.webview2

import app.livechat.RemoteLoader

/**
 * Coroutine job that fetches [channelUrl] through [channelClient].
 */
class ChannelFetchJob(
    private val channelClient: RemoteLoader,
    private val channelUrl: String
) {

    suspend fun run() {
        channelClient.fetch(channelUrl)
    }

}
