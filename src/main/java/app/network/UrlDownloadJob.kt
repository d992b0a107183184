/*
 * Downloads a URL and passes its body to a RemoteLoader for saving. run opens the stream off the
 * main thread through OpenStreamJob, sending the optional user agent and cookie. It then trims any
 * parameters from the content type and calls saveStream. Errors at either stage are printed and do
 * not propagate.
 */
package app.network

import app.download.RemoteLoader
import com.web2native.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

internal class UrlDownloadJob(
    private val urlString: String,
    private val contentType: String,
    private val saver: RemoteLoader,
    private val filename: String?,
    private val makeUnique: Boolean,
    private val userAgent: String?,
    private val cookie: String?,
) {
    suspend fun run() {
        // If the URL fails to parse or open, the stack trace is printed and run returns without
        // saving anything.
        val stream: InputStream = try {
            val url = URL(urlString)
            withContext(Dispatchers.IO) {
                OpenStreamJob(url, userAgent, cookie).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Keeps only the text before the first semicolon, so "text/html; charset=utf-8"
            // becomes "text/html".
            val mimeType = if (contentType.contains(";")) {
                contentType.split(";")[0]
            } else contentType
            // If saver.activity is not a MainActivity, the cast throws and the catch below prints
            // it.
            saver.saveStream(
                saver.activity as MainActivity,
                stream,
                mimeType = mimeType,
                fileName = filename,
                makeUnique = makeUnique
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
