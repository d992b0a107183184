package app.network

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
        val activityState = saver.activityState as ActivityState
        var pageUrl: String = url
        var jsInternalName: String? = null
        // Blob URLs can only be read inside the page; the bridge completes the deferred with the result.
        if (pageUrl.startsWith("blob:")) {
            val jsInterface = activityState.nativeBridge!!
            val blobURLFromJSDef = CompletableDeferred<String>()
            jsInterface.blobResult = blobURLFromJSDef
            activityState.webView?.loadUrl(activityState.nativeBridge!!.buildBlobScript(this.url, this.mimeType!!))
            pageUrl = blobURLFromJSDef.await()
        }
        val str = this.fileName
        if (this.makeUnique) {
            var filewithoutext = str?.let { z7.i_2.b0(it, ".") }
            var filewithext = str?.let { z7.i_2.Y(it, ".") }
            jsInternalName = "${filewithoutext}_${System.currentTimeMillis()}.${filewithext}"
        } else if (str != null && str.contains(".")) {
            jsInternalName = this.fileName
        }
        saver.downloadFile(pageUrl, jsInternalName, this.replace, this.mimeType)
    }
}
