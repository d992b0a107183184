package app.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.AppConfig
import com.web2native.MainActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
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
        assertTrue(texts(controller.get().window.decorView).containsAll(listOf("Welcome", "Shop")))
        // the splash's delay runs on the clock, not on the main looper: let both go on
        repeat(150) { Thread.sleep(20); idle(20) }
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    // the texts and descriptions that the Compose views show
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) +
            node.children.flatMap { nodeTexts(it) }
}
