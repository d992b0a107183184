package app.network

import android.os.Looper
import app.webview.PageComposables
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaHookTest {
    // The page's progress from the installed chrome client; what the web view evaluated after it
    private fun evaluatedAfter(mediaService: Boolean, vararg progress: Int): String? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(enableMediaService = mediaService)
        PageComposables.showMainScreen(state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val webView = state.webView!!
        for (value in progress) {
            shadowOf(webView).webChromeClient!!.onProgressChanged(webView, value)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return shadowOf(webView).lastEvaluatedJavascript
    }

    // With enableMediaService on, a loaded page gets the media-check script; below 100, or with it off, nothing
    @Test
    fun mediaHookAtFullProgress() {
        val script = evaluatedAfter(true, 40, 100)
        assertTrue(script, script!!.startsWith("var mediaElement;mediaCheck();"))
        assertEquals(null, evaluatedAfter(true, 40, 99))
        assertEquals(null, evaluatedAfter(false, 40, 100))
    }
}
