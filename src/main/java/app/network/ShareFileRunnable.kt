package app.network

import android.content.Intent
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.web2native.MainActivity
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shares the file at [url] with [text]: downloads it into the app's download folder (served by the
 * FileProvider "<package>.provider"), then sends it through the share chooser, or to the app [targetPackage].
 */
class ShareFileRunnable(
    val url: String,
    val activity: MainActivity,
    val extension: String?,
    val text: String?,
    val state: WebPageState,
    val targetPackage: String? = null,
) : Runnable {
    override fun run() {
        thread {
            try {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
                val name = "shared_" + System.currentTimeMillis() + if (extension.isNullOrEmpty()) "" else ".$extension"
                val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                val intent = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
                activity.runOnUiThread {
                    try {
                        activity.startActivity(
                            if (targetPackage != null) intent.setPackage(targetPackage) else Intent.createChooser(intent, null)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
