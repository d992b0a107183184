package app.download

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.URLUtil
import app.network.DownloadToastTask
import app.network.FileOpenTask
import app.network.MediaScanCallback
import app.network.ShowDownloadingToastCoroutine
import app.network.WebPageState
import com.web2native.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

/** The page's downloader: saves files into the app's download folder, tells the user and opens them if the config says so. */
class RemoteLoader(@JvmField val activity: Activity, @JvmField val state: WebPageState) {
    // The downloaded file of that name (the FileProvider serves this folder)
    fun getFile(name: String): File = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)

    // Writes the stream to the download folder, has the media scanner index it and shows the toasts
    suspend fun saveStream(activity: MainActivity, stream: InputStream, mimeType: String?, fileName: String?, makeUnique: Boolean) {
        withContext(Dispatchers.Main, ShowDownloadingToastCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        val name = fileName ?: URLUtil.guessFileName(null, null, mimeType)
        val saved = if (makeUnique) "${name.substringBeforeLast(".")}_${System.currentTimeMillis()}.${name.substringAfterLast(".")}" else name
        val file = getFile(saved)
        withContext(Dispatchers.IO) { stream.use { input -> file.outputStream().use { input.copyTo(it) } } }
        MediaScannerConnection.scanFile(activity, arrayOf(file.path), arrayOf(mimeType), MediaScanCallback())
        val handler = Handler(Looper.getMainLooper())
        handler.post(DownloadToastTask(this, 0))
        if (state.appConfig?.openFileAfterDownload == true) handler.post(FileOpenTask(this, saved, mimeType, 0))
    }

    // Saves the bytes of a data: URL (data:[<mime type>][;base64],<data>); an existing file is kept unless replace is set
    suspend fun downloadFile(url: String, fileName: String?, replace: Boolean, mimeType: String?) {
        val header = url.substringBefore(",")
        val data = url.substringAfter(",")
        val bytes = if (header.endsWith(";base64")) Base64.decode(data, Base64.DEFAULT) else Uri.decode(data).toByteArray()
        val type = mimeType ?: header.removePrefix("data:").substringBefore(";")
        val keep = !replace && fileName != null && getFile(fileName).exists()
        saveStream(activity as MainActivity, bytes.inputStream(), mimeType = type, fileName = fileName, makeUnique = keep)
    }
}
