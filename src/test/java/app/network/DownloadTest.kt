package app.network

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import app.download.RemoteLoader
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val pdf = "%PDF-1.4 report".toByteArray()
    private val seen = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/report") { exchange ->
            seen += "${exchange.requestHeaders.getFirst("User-Agent")} ${exchange.requestHeaders.getFirst("Cookie")}"
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    private val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!

    @After
    fun stop() = server.stop(0)

    private fun download(url: String, disposition: String, mimeType: String) =
        shadowOf(state.webView).downloadListener.onDownloadStart(url, "TestAgent", disposition, mimeType, 0)

    // Runs the main looper until the media scanner got a file (or the time is up)
    private fun awaitScan() {
        val end = System.currentTimeMillis() + 5000
        while (ShadowMediaScannerConnection.getSavedPaths().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    // A served file is saved under its content disposition's name with the page's user agent and cookie,
    // its type (cut at ";") goes to the media scanner, two toasts show, and the file opens 5 s later
    @Test
    fun urlDownloadThroughTheListener() {
        state.configState.value = state.appConfig!!.copy(openFileAfterDownload = true)
        CookieManager.getInstance().setCookie(base, "session=abc")
        download("$base/report", "attachment; filename=\"report.pdf\"", "application/pdf;charset=binary")
        awaitScan()
        shadowOf(Looper.getMainLooper()).idle()

        assertArrayEquals(pdf, File(folder, "report.pdf").readBytes())
        assertEquals(listOf("TestAgent session=abc"), seen)
        assertEquals(setOf(File(folder, "report.pdf").path), ShadowMediaScannerConnection.getSavedPaths())
        assertEquals(setOf("application/pdf"), ShadowMediaScannerConnection.getSavedMimeTypes())
        assertEquals("File downloading", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("File downloaded successfully in Downloads folder", ShadowToast.getTextOfLatestToast())
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content://com.web2native.provider/downloads/report.pdf", view.data.toString())
    }

    // A 404 and a closed port save nothing, show nothing and don't crash
    @Test
    fun failedDownloadsLeaveNoFile() {
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).run { close(); localPort }
        download("$base/missing", "attachment; filename=\"a.pdf\"", "application/pdf")
        download("http://127.0.0.1:$closed/report", "attachment; filename=\"b.pdf\"", "application/pdf")
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(emptyList<String>(), folder.list()!!.toList())
        assertEquals(0, ShadowToast.shownToastCount())
    }

    // A data: URL saves its bytes; a blob: URL loads the bridge's script into the page, whose data: URL is saved
    @Test
    fun dataAndBlobUrls() {
        download("data:text/plain;base64,aGVsbG8=", "attachment; filename=\"note.txt\"", "text/plain")
        awaitScan()
        assertEquals("hello", File(folder, "note.txt").readText())

        val blob = "blob:https://example.com/1234"
        download(blob, "attachment; filename=\"pic.png\"", "image/png")
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(state.webView).getJavascriptInterface("WebToNativeInterface") as NativeBridge
        assertEquals(bridge.buildBlobScript(blob, "image/png"), shadowOf(state.webView).lastLoadedUrl)
        assertTrue(bridge.buildBlobScript(blob, "image/png").contains("getBase64FromBlobData"))
        ShadowMediaScannerConnection.reset()
        bridge.getBase64FromBlobData("data:image/png;base64,iVBORw==")
        awaitScan()
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()),
            File(folder, "pic.png").readBytes())
    }

    // BlobDownloadJob's names: makeUnique puts the time before the extension, or at the end of a name without
    // one, and leaves no name to the type; without makeUnique a name without an extension is not used
    @Test
    fun blobNameRule() {
        val loader = RemoteLoader(activity, state)
        val before = System.currentTimeMillis()
        activity.lifecycleScope.launch { BlobDownloadJob("data:,a", loader, "text/plain", true, "report.pdf", false).run() }
        awaitScan()
        val unique = folder.list()!!.single()
        val time = unique.removePrefix("report_").removeSuffix(".pdf").toLong()
        assertTrue(unique, time >= before && unique == "report_$time.pdf")

        ShadowMediaScannerConnection.reset()
        activity.lifecycleScope.launch { BlobDownloadJob("data:,a", loader, "text/plain", false, "report", false).run() }
        awaitScan()
        assertEquals(setOf("downloadfile.txt", unique), folder.list()!!.toSet())

        ShadowMediaScannerConnection.reset()
        activity.lifecycleScope.launch { BlobDownloadJob("data:,a", loader, "text/plain", true, "notes", false).run() }
        awaitScan()
        ShadowMediaScannerConnection.reset()
        activity.lifecycleScope.launch { BlobDownloadJob("data:,a", loader, "image/png", true, null, false).run() }
        awaitScan()
        val names = folder.list()!!.toSet() - setOf("downloadfile.txt", unique)
        assertEquals(names.toString(), 2, names.size)
        assertTrue(names.toString(), "downloadfile.png" in names && names.any { Regex("notes_[0-9]+").matches(it) })
    }
}
