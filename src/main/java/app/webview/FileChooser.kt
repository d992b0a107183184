package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import java.io.File

/**
 * A page's file input (<input type="file">): the callback that waits for the file, the open flag of the
 * "Choose an action" sheet, and the launchers that capture an image, a video or a sound for it.
 * The launchers are registered on the activity, so it is built in onCreate.
 */
class FileChooser(activity: ComponentActivity) {
    // Waits for the chosen file (WebChromeHandler.onShowFileChooser keeps it here)
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Whether the "Choose an action" sheet shows
    val open = mutableStateOf(false)

    // Start the camera ("image", "video") or the voice recorder ("audio"); the result goes to the page
    val mediaCaptureLauncher = activity.registerForActivityResult(CaptureContract()) { deliver(it) }
    val audioRecordLauncher = activity.registerForActivityResult(CaptureContract()) { deliver(it) }

    // The camera capture ("image" or "video") that waits for the camera permission
    var pendingCapture = "image"

    // Ask for the permission; once granted, start the capture, else the page gets no file
    val cameraPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) mediaCaptureLauncher.launch(pendingCapture) else deliver(null)
    }
    val audioPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) audioRecordLauncher.launch("audio") else deliver(null)
    }

    // Hands the file (or none) to the page's file input and forgets the callback
    fun deliver(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    // Takes "image", "video" or "audio"; gives back the result's Uri, or null. A camera hands back no Uri for a
    // photo: it writes it into a file in the cache (FileProvider "<package>.provider"), whose Uri is the result
    class CaptureContract : ActivityResultContract<String, Uri?>() {
        private var photoUri: Uri? = null

        override fun createIntent(context: Context, input: String) = Intent(
            when (input) {
                "image" -> MediaStore.ACTION_IMAGE_CAPTURE
                "video" -> MediaStore.ACTION_VIDEO_CAPTURE
                else -> MediaStore.Audio.Media.RECORD_SOUND_ACTION
            }
        ).apply {
            photoUri = if (input != "image") null else
                FileProvider.getUriForFile(context, context.packageName + ".provider", File.createTempFile("photo", ".jpg", context.cacheDir))
            photoUri?.let { putExtra(MediaStore.EXTRA_OUTPUT, it).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION) }
        }

        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (resultCode == Activity.RESULT_OK) photoUri ?: intent?.data else null
    }
}
