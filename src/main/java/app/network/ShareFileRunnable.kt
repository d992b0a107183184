package app.network

import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.web2native.MainActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shares the file at [url] with [text]: downloads it into the app's cache (SaveToCacheCoroutine; served by the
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
        activity.lifecycleScope.launch {
            try {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
                val name = "shared_" + System.currentTimeMillis() + if (extension.isNullOrEmpty()) "" else ".$extension"
                val file = withContext(Dispatchers.IO) {
                    val bytes = URL(url).readBytes()
                    @Suppress("UNCHECKED_CAST")
                    (SaveToCacheCoroutine(activity, name, bytes, null) as suspend CoroutineScope.() -> Any?)(this)
                } as File? ?: return@launch
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
                val intent = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivity(
                    if (targetPackage != null) intent.setPackage(targetPackage) else Intent.createChooser(intent, null)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
