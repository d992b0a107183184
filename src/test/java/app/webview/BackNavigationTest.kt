package app.webview

import android.os.Looper
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackNavigationTest {
    @Test
    fun backGoesBackInTheWebView() {
        val activity = start(allowDoubleBack = true)
        val webView = activity.dataObject.webView!!
        shadowOf(webView).pushEntryToHistory("https://example.com/")
        shadowOf(webView).pushEntryToHistory("https://example.com/about")

        back(activity)
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    // The double-back timer: a first back on the first page shows the toast, a second one finishes the app
    // within two seconds; after them the first back counts again
    @Test
    fun doubleBackToLeave() {
        val activity = start(allowDoubleBack = true)
        back(activity)
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        idle(2100)
        back(activity)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)

        idle(1500)
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutDoubleBackTheFirstBackLeaves() {
        val activity = start(allowDoubleBack = false)
        back(activity)
        assertTrue(activity.isFinishing)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    private fun start(allowDoubleBack: Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(allowDoubleBack = allowDoubleBack)
        PageComposables.showMainScreen(state)
        idle(1000)
        return activity
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(0)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
