package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.config.Element
import app.config.ErrorScreenPage
import app.config.NoInternetData
import app.webview.PageComposables
import com.web2native.MainActivity
import com.web2native.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    private val offlineScreen = NoInternetData(
        bgColor = "#FFFFFF",
        pages = listOf(ErrorScreenPage(listOf(Element(type = "text", value = "You are offline")))),
        actionButtons = listOf(Element(value = "Try again")),
    )

    // The network watch: a loss shows the configured offline screen (its back asks for a second press), the
    // network's return leaves it, a second loss shows it again; nothing stays registered once the activity stops
    @Test
    fun theOfflineScreenComesAndGoesWithTheNetwork() {
        val controller = start(noInternet = true)
        val state = controller.get().dataObject
        val manager = shadowOf(controller.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        assertEquals(1, manager.networkCallbacks.size)

        loseNetwork(controller)
        assertEquals("noInternetScreen", route(state))
        assertTrue(screenTexts(controller.get()).containsAll(listOf("You are offline", "Try again")))
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertEquals("noInternetScreen", route(state))

        manager.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        manager.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle(1000)
        assertEquals("mainScreen", route(state))

        loseNetwork(controller)
        assertEquals("noInternetScreen", route(state))

        controller.pause().stop()
        idle(100)
        assertTrue(manager.networkCallbacks.isEmpty())
    }

    @Test
    fun withNoInternetOffTheAppStaysOnTheMainScreen() {
        val controller = start(noInternet = false)
        loseNetwork(controller)
        assertEquals("mainScreen", route(controller.get().dataObject))
    }

    // isConnected: with noInternet off the network isn't asked; with it on, the splash is left alone and
    // another route without a network is replaced by the offline screen, as long as there is one to show
    @Test
    fun isConnectedRules() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val state = controller.get().dataObject
        shadowOf(controller.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)
        state.configState.value = state.appConfig!!.copy(noInternet = true, noInternetData = offlineScreen)
        assertFalse(state.networkController.isConnected())
        idle(100)
        assertEquals("splashScreen", route(state))

        state.configState.value = state.appConfig!!.copy(noInternet = false)
        assertTrue(state.networkController.isConnected())

        PageComposables.showMainScreen(state)
        state.configState.value = state.appConfig!!.copy(noInternet = true, noInternetData = null)
        assertFalse(state.networkController.isConnected())
        idle(100)
        assertEquals("mainScreen", route(state))

        state.configState.value = state.appConfig!!.copy(noInternetData = offlineScreen)
        assertFalse(state.networkController.isConnected())
        idle(100)
        assertEquals("noInternetScreen", route(state))
    }

    private fun start(noInternet: Boolean): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val state = controller.get().dataObject
        state.configState.value = state.appConfig!!.copy(noInternet = noInternet, noInternetData = offlineScreen)
        PageComposables.showMainScreen(state)
        idle(1000)
        return controller
    }

    // The network goes: no active network, then onLost to the registered callbacks
    private fun loseNetwork(controller: ActivityController<MainActivity>) {
        val manager = shadowOf(controller.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        manager.setActiveNetworkInfo(null)
        manager.networkCallbacks.toList().forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle(1000)
    }

    private fun route(state: WebPageState) = state.navController?.currentBackStackEntry?.destination?.route

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
