package app.webview

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.web2native.MainActivity
import com.web2native.clearFileProviderCache
import com.web2native.texts
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileChooserTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    private val results = mutableListOf<Array<Uri>?>()

    init {
        clearFileProviderCache()
        PageComposables.showMainScreen(state)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    // A page's file input through the web view's chrome client: true, and the sheet opens
    private fun showChooser(): View {
        val webView = state.webView!!
        val chrome = shadowOf(webView).webChromeClient
        assertTrue(chrome.onShowFileChooser(webView, ValueCallback { results.add(it) }, null))
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.window!!.decorView
    }

    // Taps the sheet's button with that description
    private fun tap(root: View, description: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        fun roots(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        var node = roots(root).firstNotNullOf { find(it) }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    // The job: the sheet shows its choices; with CAMERA granted the image choice starts the camera with a file of
    // the FileProvider to write into, whose Uri goes to the page's file input when the camera answers with no data,
    // and the sheet closes; a video's Uri comes in the camera's answer
    @Test
    fun imageChoice() {
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        val sheet = showChooser()
        val texts = texts(sheet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose an action", "Image", "Video", "Audio")))

        tap(sheet, "Image")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        val output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.web2native.provider", output.authority)
        assertTrue(started.intent.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertArrayEquals(arrayOf(output), results.single())
        assertFalse(state.fileChooser.open.value)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        tap(showChooser(), "Video")
        val video = shadowOf(activity).nextStartedActivityForResult.intent
        assertNull(video.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java))
        val uri = Uri.parse("content://media/1")
        shadowOf(activity).receiveResult(video, Activity.RESULT_OK, Intent().setData(uri))
        assertArrayEquals(arrayOf(uri), results.last())
    }

    // Cancel: the page's file input gets null and the sheet closes
    @Test
    fun cancel() {
        tap(showChooser(), "Cancel")
        assertNull(results.single())
        assertNull(state.fileChooser.filePathCallback)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // Without CAMERA the image choice asks for it; once it is granted, the camera starts; a cancelled capture
    // gives the page null
    @Test
    fun cameraPermission() {
        tap(showChooser(), "Image")
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        shadowOf(activity).clearNextStartedActivities()
        val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        assertTrue(results.isEmpty())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertNull(results.single())
    }
}
