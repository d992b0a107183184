package app.network

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CompletableDeferred

// The page's JavaScript bridge, added to its web views as "WebToNativeInterface"
class ActivityHolder(val state: WebPageState) {
    // --- downloads ---
    // Completed with the data: URL of the blob that BlobDownloadJob waits for
    var blobResult: CompletableDeferred<String>? = null

    // A javascript: URL that reads the page's blob and hands it back as a data: URL through getBase64FromBlobData
    fun buildBlobScript(url: String, mimeType: String): String =
        "javascript: var xhr = new XMLHttpRequest(); xhr.open('GET', '$url', true);" +
            " xhr.setRequestHeader('Content-type', '$mimeType'); xhr.responseType = 'blob';" +
            " xhr.onload = function() { if (this.status == 200) { var reader = new FileReader();" +
            " reader.onloadend = function() { WebToNativeInterface.getBase64FromBlobData(reader.result); };" +
            " reader.readAsDataURL(this.response); } }; xhr.send();"

    // The page's script hands back the blob's data: URL
    @JavascriptInterface
    fun getBase64FromBlobData(dataUrl: String) {
        blobResult?.complete(dataUrl)
    }
}
