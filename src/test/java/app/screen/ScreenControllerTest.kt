package app.screen

import android.graphics.Color
import android.os.Looper
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import app.network.BridgeTask
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScreenControllerTest {
    // Immersive full screen as InsetsLambda sets it: FLAG_FULLSCREEN, status and navigation bars hidden, sticky
    private fun isFullScreen(activity: MainActivity) =
        activity.window.attributes.flags and FLAG_FULLSCREEN != 0 && activity.window.decorView.systemUiVisibility == 4102

    // A phone starts with its bars; with enableFullScreen the start (BridgeTask kind 0) puts the window in full screen
    @Test
    fun enableFullScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        assertFalse(isFullScreen(activity))

        state.configState.value = state.appConfig!!.copy(enableFullScreen = true)
        BridgeTask(state.bridge, 0).run()
        assertTrue(isFullScreen(activity))
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, activity.window.attributes.layoutInDisplayCutoutMode)
        // lets Compose take in the config written here before the next test resets the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A large screen starts in full screen without enableFullScreen
    @Test
    @Config(qualifiers = "sw600dp")
    fun largeScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(activity.dataObject.appConfig!!.enableFullScreen == true)
        assertTrue(isFullScreen(activity))
    }
}
