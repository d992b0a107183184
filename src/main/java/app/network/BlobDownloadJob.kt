/*
 * Resolves a download source and an output name, then hands both to the loader's downloadFile. A
 * blob: URL is first replaced by a value the page script returns: the script is loaded into the
 * page's WebView and run suspends until the bridge completes blobResult. Any other URL passes
 * through unchanged.
 */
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
        val pageState = saver.state
        var pageUrl: String = url
        var saveName: String? = null
        // Blob URLs can only be read inside the page; the bridge completes the deferred with the result.
        if (pageUrl.startsWith("blob:")) {
            val bridge = pageState.bridge
            val blobDataUrl = CompletableDeferred<String>()
            // The deferred is registered before the script is loaded, so a result posted back by
            // the page has somewhere to land.
            bridge.blobResult = blobDataUrl
            pageState.webView?.loadUrl(pageState.bridge.buildBlobScript(this.url, this.mimeType!!))
            pageUrl = blobDataUrl.await()
        }
        val name = this.fileName
        if (this.makeUnique && name != null) {
            var baseName = name?.let { it.substringBeforeLast(".") }
            var extension = name?.let { it.substringAfterLast(".", "") }
            // A timestamp goes before the last extension: report.pdf becomes report_<millis>.pdf,
            // and notes becomes notes_<millis>.
            saveName = "${baseName}_${System.currentTimeMillis()}" + if (extension.isNullOrEmpty()) "" else ".${extension}"
        } else if (name != null && name.contains(".")) {
            saveName = this.fileName
        }
        saver.downloadFile(pageUrl, saveName, this.replace, this.mimeType)
    }
}
