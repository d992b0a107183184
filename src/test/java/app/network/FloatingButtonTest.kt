package app.network

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config.ButtonData
import app.config.FloatingButtonFullData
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

@RunWith(RobolectricTestRunner::class)
class FloatingButtonTest {
    // The floating button shows only on the pages its regex matches; its click loads its URL in the page
    @Test
    fun showsAndOpens() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        val help = "https://example.com/help"
        state.configState.value = state.appConfig!!.copy(
            floatingButton = FloatingButtonFullData(listOf(ButtonData(bgColor = "#FF0000", url = help, regex = ".*/SHOP.*")))
        )
        PageComposables.showMainScreen(state)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screenTexts(activity).contains(help))

        val webView = state.webView!!
        webView.loadUrl("https://example.com/shop/cart")
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenTexts(activity).contains(help))

        assertTrue(click(activity.window.decorView, help))
        assertEquals(help, shadowOf(webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Runs the click of the Compose node described as [description]
    private fun click(view: View, description: String): Boolean = when (view) {
        is ViewRootForTest -> find(view.semanticsOwner.rootSemanticsNode, description)
            ?.let { it.config[SemanticsActions.OnClick].action!!() } ?: false
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), description) }
        else -> false
    }

    private fun find(node: SemanticsNode, description: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
        ) node else node.children.firstNotNullOfOrNull { find(it, description) }
}
