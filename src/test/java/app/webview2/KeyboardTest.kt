package app.webview2

import android.os.Looper
import app.network.WebPageState
import app.webview.PageComposables
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class KeyboardTest {
    // The display's height in px (mdpi) as the keyboard leaves it, then a global layout of the root view
    private fun resize(state: WebPageState, height: Int) {
        RuntimeEnvironment.setQualifiers("w400dp-h${height}dp")
        state.keyboardObserver.rootView.viewTreeObserver.dispatchOnGlobalLayout()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // On the main screen the keyboard shows when the window's visible frame shrinks; on its height the focused
    // field's bottom is read from the page and the web view scrolls by that height; it hides when the frame grows back
    @Test
    fun keyboardOnTheMainScreen() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        PageComposables.showMainScreen(state)
        idle()
        resize(state, 500)
        assertTrue(state.dialogHandler.keyboardVisible.value)
        assertEquals(300, state.dialogHandler.keyboardHeight.value)
        idle()
        val webView = shadowOf(state.webView)
        assertTrue(webView.lastEvaluatedJavascript.contains("document.activeElement"))
        webView.lastEvaluatedJavascriptCallback.onReceiveValue("640")
        assertEquals(300, state.webView!!.scrollY)

        resize(state, 800)
        assertFalse(state.dialogHandler.keyboardVisible.value)
        assertEquals(0, state.dialogHandler.keyboardHeight.value)
        idle()
    }

    // Shown only when the frame is more than 150 px below the recorded height; showBottomBarOnKeyboardVisible
    // keeps the recorded height while the keyboard shows
    @Test
    fun the150PxRule() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        resize(state, 650)
        assertFalse(state.dialogHandler.keyboardVisible.value)
        resize(state, 800)
        resize(state, 649)
        assertTrue(state.dialogHandler.keyboardVisible.value)
        assertEquals(151, state.dialogHandler.keyboardHeight.value)

        resize(state, 800)
        state.configState.value = state.appConfig!!.copy(showBottomBarOnKeyboardVisible = true)
        resize(state, 600)
        resize(state, 600)
        assertTrue(state.dialogHandler.keyboardVisible.value)
        idle()
    }
}
