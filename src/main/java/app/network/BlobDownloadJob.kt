package app.network

import app.download.RemoteLoader
import kotlinx.coroutines.CompletableDeferred

internal class BlobDownloadJob(
    private val url: String,
    private val saver: RemoteLoader,
    private val mimeType: String?,
    private val makeUnique: Boolean,
    private val fileName: String?,
    private val replace: Boolean,
) {
    suspend fun run() {
        val activityState = saver.state
        var pageUrl: String = url
        var jsInternalName: String? = null
        // Blob URLs can only be read inside the page; the bridge completes the deferred with the result.
        if (pageUrl.startsWith("blob:")) {
            val jsInterface = activityState.bridge
            val blobURLFromJSDef = CompletableDeferred<String>()
            jsInterface.blobResult = blobURLFromJSDef
            activityState.webView?.loadUrl(activityState.bridge.buildBlobScript(this.url, this.mimeType!!))
            pageUrl = blobURLFromJSDef.await()
        }
        val str = this.fileName
        if (this.makeUnique && str != null) {
            var filewithoutext = str?.let { it.substringBeforeLast(".") }
            var filewithext = str?.let { it.substringAfterLast(".", "") }
            jsInternalName = "${filewithoutext}_${System.currentTimeMillis()}" + if (filewithext.isNullOrEmpty()) "" else ".${filewithext}"
        } else if (str != null && str.contains(".")) {
            jsInternalName = this.fileName
        }
        saver.downloadFile(pageUrl, jsInternalName, this.replace, this.mimeType)
    }
}
