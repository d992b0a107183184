package app.ui.screens

import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.InAppPurchaseData
import app.config.InAppPurchaseFullData
import app.config.Onboarding
import app.network.PageLinkHandler
import app.webview.PageComposables
import com.web2native.MainActivity
import com.web2native.screenTexts
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    // After the splash the onboarding shows in its colour; a dot scrolls the pager, the button leaves for the page
    @Test
    fun theOnboardingPagerLeadsToTheMainScreen() {
        val controller = start()
        val state = controller.get().dataObject
        idle(3000)
        assertEquals("onboardingScreen", state.navController?.currentDestination?.route)
        assertTrue(screenTexts(controller.get()).contains("Welcome"))
        assertEquals(Color.parseColor("#FFC107"), controller.get().window.statusBarColor)

        clickables(controller.get()).filter { it.config.getOrNull(SemanticsProperties.Text) == null }[2].click()
        idle(1000)
        val texts = screenTexts(controller.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Ready", "Get started")))

        clickables(controller.get()).first { it.config.getOrNull(SemanticsProperties.Text)?.first()?.text == "Get started" }.click()
        idle(1000)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
        assertEquals("https://example.com/", shadowOf(state.webView).lastLoadedUrl)
    }

    // PageLinkHandler kind 10 (the onboarding's way out): connected, it loads the URL and opens the main
    // screen; with in-app purchases on, the onboarding stays
    @Test
    fun leavingTheOnboarding() {
        val state = start().get().dataObject
        idle(3000)
        PageLinkHandler(state, 10)("https://example.com/shop")
        assertEquals("https://example.com/shop", shadowOf(state.webView).lastLoadedUrl)
        assertEquals("mainScreen", state.navController?.currentDestination?.route)

        state.navController?.navigate("onboardingScreen")
        state.configState.value = state.appConfig!!.copy(IN_APP_PURCHASE = InAppPurchaseFullData(InAppPurchaseData()))
        PageLinkHandler(state, 10)("https://example.com/about")
        idle(1000) // (no frame may stay pending: it would hold up the next test's screen)
        assertEquals("onboardingScreen", state.navController?.currentDestination?.route)
    }

    // An onboarding with no colour of its own shows on white, its bars white, and again on a configuration change
    @Test
    fun noColour() {
        val controller = start("""{ "data": { "pages": [ { "index": 0, "items": [ { "type": "text", "value": "Welcome" } ] } ] } }""")
        val activity = controller.get()
        idle(3000)
        assertEquals("onboardingScreen", activity.dataObject.navController?.currentDestination?.route)
        assertTrue(screenTexts(activity).contains("Welcome"))
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        activity.window.statusBarColor = Color.BLACK
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        idle(1000)
    }

    private fun start(onboarding: String = """
            { "data": { "color": "#FFC107", "indicator": { "activeColor": "#000000", "inactiveColor": "#FFFFFF", "type": "circle" },
              "pages": [ { "index": 0, "items": [ { "type": "text", "value": "Welcome" } ] },
                         { "index": 1, "items": [ { "type": "text", "value": "Your site in an app" } ] },
                         { "index": 2, "enabled": true, "items": [ { "type": "text", "value": "Ready" } ] } ],
              "buttonInfo": { "text": "Get started", "color": "#000000" } } }
        """): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val state = controller.get().dataObject
        state.configState.value = state.appConfig!!.copy(ONBOARDING_SCREEN = Json.decodeFromString(Onboarding.serializer(), onboarding))
        PageComposables.splashPending = true
        return controller.start().resume().visible()
    }

    private fun clickables(activity: MainActivity): List<SemanticsNode> = nodes(activity.window.decorView)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
