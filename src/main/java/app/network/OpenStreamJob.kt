package app.network

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

// Opens a download's stream with the page's user agent and cookie; an error status throws
internal class OpenStreamJob(private val url: URL, private val userAgent: String?, private val cookie: String?) {
    fun run(): InputStream {
        val connection = url.openConnection() as HttpURLConnection
        userAgent?.let { connection.setRequestProperty("User-Agent", it) }
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        return connection.inputStream
    }
}
