package app.webview

import android.content.Intent
import android.os.Looper
import android.webkit.WebSettings
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.CustomHeadersListData
import app.config.HeaderConfig
import app.config.MappingData
import app.config.PageMenu
import app.config.PageMenuItem
import app.config.TopAppBar
import app.config.TopAppBarData
import app.webview2.handleIntent
import com.web2native.MainActivity
import com.web2native.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WebPageScreenTest {
    // The main screen: the set-up web view with the config's site, its top bar and bottom navigation;
    // pulling to refresh reloads the page
    @Test
    fun mainScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        state.configState.value = state.appConfig!!.copy(
            w2nHeader = TopAppBar(listOf(TopAppBarData(regex = ".*", headerConfig = HeaderConfig("#3F51B5")))),
            bottomNavigation = PageMenu(
                listOf(
                    PageMenuItem(mapping = listOf(MappingData("https://example.com/", "exact")), title = "Home"),
                    PageMenuItem(regEx = ".*/shop", title = "Shop"),
                )
            ),
            pullToRefresh = true,
        )
        PageComposables.showMainScreen(state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val webView = state.webView!!
        assertEquals("https://example.com/", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        val texts = screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("web2native", "Home", "Shop")))

        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(state.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    // The config's custom request headers go with the page's loads, their names' spaces as "-", the device
    // values that they name resolved
    @Test
    fun customHeaders() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        state.configState.value = state.appConfig!!.copy(
            customRequestHeaders = listOf(
                CustomHeadersListData("X App Platform", "platform"), CustomHeadersListData("X-Lang", "language"),
                CustomHeadersListData("X-Token", "abc"), CustomHeadersListData("X-Empty", " "),
            )
        )
        handleIntent(state, Intent().putExtra("openURL", "https://example.com/shop"))
        assertEquals("https://example.com/shop", shadowOf(state.webView).lastLoadedUrl)
        assertEquals(
            mapOf("X-App-Platform" to "android", "X-Lang" to Locale.getDefault().language, "X-Token" to "abc"),
            shadowOf(state.webView).lastAdditionalHttpHeaders,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // (no frame may stay pending for the next test)
    }
}
