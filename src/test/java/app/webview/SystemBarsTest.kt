package app.webview

import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import app.network.BridgeTask
import app.webview2.setupNotifications
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SystemBarsTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // The splash paints the bars in its colour; the main screen paints the config's, and again on a configuration change
    @Test
    fun barsAfterTheSplash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(
            splashTiming = 1000, splash = state.appConfig!!.splash!!.copy(backgroundColor = "#778899"),
            statusBarColor = "#112233", systemNavBarColor = "#445566",
        )
        PageComposables.splashPending = true
        controller.start().resume().visible()
        idle(300)
        assertEquals(Color.parseColor("#778899"), activity.window.statusBarColor)
        idle(1500)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
        assertEquals(Color.parseColor("#112233"), activity.window.statusBarColor)
        assertEquals(Color.parseColor("#445566"), activity.window.navigationBarColor)

        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        assertEquals(Color.parseColor("#112233"), activity.window.statusBarColor)
        assertEquals(Color.parseColor("#445566"), activity.window.navigationBarColor)
        idle(100)
    }

    // With enableFullScreen, the splash's light colour and the main screen's bar colours keep the window in full screen
    @Test
    fun fullScreenStays() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(
            enableFullScreen = true, splashTiming = 1000, splash = state.appConfig!!.splash!!.copy(backgroundColor = "#FFFFFF"),
        )
        BridgeTask(state.bridge, 0).run() // as onCreate lays the window out
        PageComposables.splashPending = true
        controller.start().resume().visible()
        idle(1800)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
        assertTrue(activity.window.attributes.flags and FLAG_FULLSCREEN != 0)
        val immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        assertEquals(immersive, activity.window.decorView.systemUiVisibility and immersive)
    }

    // The start sets up the notification section; with a oneSignalId, setupNotifications gives the page a new one
    @Test
    fun notificationSetup() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        val section = state.notificationSection!!
        setupNotifications(state)
        assertSame(section, state.notificationSection)
        state.configState.value = state.appConfig!!.copy(oneSignalId = "app-id")
        setupNotifications(state)
        assertNotSame(section, state.notificationSection)
        idle(100)
    }
}
