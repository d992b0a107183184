package app.webview

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import app.config.SplashConfig
import com.airbnb.lottie.LottieAnimationView
import com.web2native.MainActivity
import com.web2native.screenTexts
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SplashScreenTest {
    @Test
    fun theSplashShowsItsSettingsThenTheAppIsOnTheMainScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val state = controller.get().dataObject
        state.configState.value = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), """
            { "websiteLink": "https://example.com/", "appName": "Shop", "splashTiming": 3000,
              "splash": { "customizationType": "WITH_LOGO", "backgroundColor": "#112233", "showGradient": true,
                "gradient": "linear-gradient(90deg, #000000 0%, #FFFFFF 100%)", "showBrandName": true,
                "brandNameColor": "#FFFFFF", "brandTextPosition": "BOTTOM", "text": "Welcome" } }
        """)
        PageComposables.splashPending = true
        controller.start().resume().visible()

        idle(500)
        assertEquals("splashScreen", state.navController?.currentDestination?.route)
        assertTrue(screenTexts(controller.get()).containsAll(listOf("Welcome", "Shop")))
        idle(3000)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
    }

    // A splash with no text colour, whose stored animation file is gone: the bundled animation shows, then the main screen
    @Test
    fun noTextColourNorStoredAnimation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val state = controller.get().dataObject
        controller.get().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("ota_splash", "/gone/splash.json").commit()
        state.configState.value = state.appConfig!!.copy(splashTiming = 1000, splash = SplashConfig(customizationType = "WITH_ANIMATION", brandNameColor = null))
        PageComposables.splashPending = true
        controller.start().resume().visible()

        idle(500)
        assertEquals("splashScreen", state.navController?.currentDestination?.route)
        // the animation loads off the main thread; a failed load takes its view away
        val animation = lottieViews(controller.get().window.decorView).single()
        repeat(50) { if (animation.composition == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertNotNull(animation.composition)
        assertEquals(listOf(animation), lottieViews(controller.get().window.decorView))
        idle(1000)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
    }

    private fun lottieViews(view: View): List<LottieAnimationView> = when (view) {
        is LottieAnimationView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lottieViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
