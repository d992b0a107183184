package app.webview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.OverTheAirUpdate
import app.config.OverTheAirUpdateData
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpdateSheetTest {
    private val update = OverTheAirUpdateData(true, "Version 2", "Faster pages", "Install", "Not now", "#FF5722")

    // The sheet shows the config's texts on the main screen; the later button closes it
    @Test
    fun theSheetShowsThenLaterClosesIt() {
        start(update)
        val texts = sheetTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Version 2", "Faster pages", "Install", "Not now")))

        click("Not now")
        assertEquals(emptyList<String>(), sheetTexts())
    }

    // The update button relaunches the app in a fresh task and ends this one (the process exit is trapped)
    @Test
    fun updateRestartsTheApp() {
        val activity = start(update)
        val exit = SecurityException("exit")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw exit
        })
        val thrown = try {
            click("Install")
            null
        } catch (e: SecurityException) {
            e
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(exit, thrown)
        val launch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, launch.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(activity.isFinishing)
        assertEquals(false, activity.dataObject.updateSheetActive.value)
    }

    // Without the block, or with it turned off, no sheet shows
    @Test
    fun noSheetUnlessTheConfigTurnsItOn() {
        start(null)
        assertEquals(emptyList<String>(), sheetTexts())
        start(update.copy(enable = false))
        assertEquals(emptyList<String>(), sheetTexts())
    }

    // The buttons fall back to "Update now" and "Later" when the config names them not
    @Test
    fun fallbackButtonTexts() {
        start(OverTheAirUpdateData(enable = true, title = "Version 2"))
        val texts = sheetTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Update now", "Later")))
    }

    // Starts the app with the update block in its config, then goes to the main screen
    private fun start(data: OverTheAirUpdateData?): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(OVER_THE_AIR_UPDATE = data?.let { OverTheAirUpdate(it) })
        PageComposables.showMainScreen(state)
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // The merged semantics nodes of the windows over the activities' own (the sheet's)
    private fun sheetNodes(): List<SemanticsNode> {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.map { windows.getRootView(it) }
            .filter { (it.layoutParams as WindowManager.LayoutParams).type != TYPE_BASE_APPLICATION }
            .flatMap { composeRoots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun sheetTexts() = sheetNodes().flatMap { it.texts() }

    private fun click(text: String) {
        val button = sheetNodes().first { SemanticsActions.OnClick in it.config && text in it.texts() }
        // idled even when the click throws: a frame left pending would stall the next test's recomposition
        try { button.config[SemanticsActions.OnClick].action!!() } finally { idle() }
    }
}
