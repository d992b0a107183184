package app.lambda

import ads.AdSdk
import android.os.Looper
import app.ads.ProgressListener
import app.config.AdDatum
import app.webview.PageComposables
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdPlacementTest {
    private val looper = shadowOf(Looper.getMainLooper())

    // On the main screen, a page load and its progress from the installed chrome client bring the bundled
    // config's placements for that URL: none, a MULTIPLE_PAGE banner, a full-screen ad after its 5 s delay
    @Test
    fun adsFollowThePageLoads() {
        AdSdk.shown.clear()
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        PageComposables.showMainScreen(state)
        looper.idle()
        val chrome = shadowOf(state.webView).webChromeClient
        fun load(url: String) {
            state.webView!!.loadUrl(url)
            chrome.onProgressChanged(state.webView!!, 10)
            looper.idle()
            chrome.onProgressChanged(state.webView!!, 100)
            looper.idle()
        }

        load("https://example.com/about")
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(emptyList<Any>(), AdSdk.shown)
        assertNull(state.adManager!!.bannerPosition)

        load("https://example.com/shop/cart")
        assertEquals("TOP", state.adManager!!.bannerPosition)

        load("https://example.com/offers/today")
        looper.idleFor(Duration.ofMillis(4900))
        assertEquals(emptyList<Any>(), AdSdk.shown)
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(listOf("FULLSCREEN" to "ca-app-pub-3940256099942544/1033173712"), AdSdk.shown)
    }

    // MULTIPLE_PAGE finds the pattern anywhere in the URL, else it must match the whole URL; case is ignored;
    // only BANNER, FULLSCREEN and REWARD with an adId and a urlPattern count; nothing before progress 100
    @Test
    fun placementRule() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        state.adManager!!.placements = listOf(
            AdDatum("part", "FULLSCREEN", urlPattern = "/shop", pageMode = "MULTIPLE_PAGE"),
            AdDatum("whole", "REWARD", urlPattern = "https://example\\.com/shop"),
            AdDatum("popup", "POPUP", urlPattern = ".*"),
            AdDatum(null, "FULLSCREEN", urlPattern = ".*"),
            AdDatum("anywhere", "FULLSCREEN"),
            AdDatum("banner", "BANNER", urlPattern = ".*/shop.*", position = "TOP"),
        )
        fun shown(url: String, progress: Int = 100): List<Pair<String, String>> {
            AdSdk.shown.clear()
            state.webView!!.loadUrl(url)
            DispatchLambda(2, ProgressListener(state))(progress)
            looper.idle()
            return AdSdk.shown.toList()
        }

        assertEquals(listOf("FULLSCREEN" to "part", "REWARD" to "whole"), shown("https://EXAMPLE.com/SHOP"))
        assertEquals("TOP", state.adManager!!.bannerPosition)
        assertEquals(listOf("FULLSCREEN" to "part"), shown("https://example.com/shop/cart"))
        assertEquals(emptyList<Any>(), shown("https://example.com/about"))
        assertEquals(emptyList<Any>(), shown("https://example.com/shop", 90))
    }
}
