package app.network

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.compose.ComposeNavigator
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.webview.PageComposables
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import com.web2native.clearFileProviderCache
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    // The bridge object that the main web view holds, as the page reaches it
    private fun bridge(): NativeBridge {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        return shadowOf(state.webView!!).getJavascriptInterface("WebToNativeInterface") as NativeBridge
    }

    // Open outside, share a text, share to a platform; sendResult reaches the page
    @Test
    fun commands() {
        val bridge = bridge()
        val activity = shadowOf(bridge.activity)
        bridge.openUrlInBrowser("https://example.org/page")
        val view = activity.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/page", view.dataString)

        bridge.share("""{"text":"Hello","url":"https://example.org/"}""")
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Hello\nhttps://example.org/", shared.getStringExtra(Intent.EXTRA_TEXT))

        bridge.socialMediaShare("""{"platform":"WhatsApp","type":"text","text":"Hi"}""")
        val social = activity.nextStartedActivity
        assertEquals("com.whatsapp", social.`package`)
        assertEquals("Hi", social.getStringExtra(Intent.EXTRA_TEXT))

        bridge.sendResult(JSONObject().put("type", "x"))
        assertEquals(
            "javascript:window.WebToNativeInterface.androidCBHook(\"{\\\"type\\\":\\\"x\\\"}\");",
            shadowOf(bridge.state.webView).lastLoadedUrl,
        )
    }

    // The page's status-bar colour is drawn over the top of the main screen, a status bar high; a colour that names
    // none draws nothing and crashes nothing
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun statusBarColor() {
        val bridge = bridge()
        val activity = bridge.activity
        PageComposables.showMainScreen(bridge.state)
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric gives the window no insets: the Compose view gets a status bar of 80 px
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 80, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(composeView(activity.window.decorView)!!, insets)
        fun topColor(): Int {
            shadowOf(Looper.getMainLooper()).idle()
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap.getPixel(view.width / 2, 40)
        }
        bridge.setStatusBarColor("""{"color":"#1B5E20"}""")
        assertEquals(Color.parseColor("#1B5E20"), topColor())
        bridge.setStatusBarColor("""{"color":"C62828"}""")
        assertEquals("#C62828", bridge.state.statusBarColor.value)
        assertEquals(Color.parseColor("#C62828"), topColor())
        bridge.setStatusBarColor("""{"color":"greenish"}""")
        assertNotEquals(Color.parseColor("#C62828"), topColor())
    }

    private fun composeView(view: View): View? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeView(view.getChildAt(it)) }
        else -> null
    }


    // A file share saves the served file in the cache and shares it through the FileProvider
    @Test
    fun shareFile() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a.pdf") { it.sendResponseHeaders(200, 3); it.responseBody.use { out -> out.write("pdf".toByteArray()) } }
        server.start()
        try {
            val bridge = bridge()
            clearFileProviderCache()
            bridge.share("""{"type":"file","url":"http://127.0.0.1:${server.address.port}/a.pdf","extension":"pdf"}""")
            var chooser: Intent? = null
            for (i in 0 until 100) { // the file is fetched on a real background thread
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                chooser = shadowOf(bridge.activity).nextStartedActivity ?: continue
                break
            }
            val sent = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val uri = sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("com.web2native.provider", uri.authority)
            assertEquals("pdf", File(bridge.activity.cacheDir, uri.lastPathSegment!!).readText())
        } finally {
            server.stop(0)
        }
    }

    // Cache only: cache, history and form data go, cookies stay, the page reloads when asked; else cookies go too
    @Test
    fun clearCache() {
        val bridge = bridge()
        val webView = bridge.state.webView!!
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://example.com/", "session=1")

        bridge.clearAppCache(true, true)
        assertTrue(shadowOf(webView).wasClearCacheCalled())
        assertTrue(shadowOf(webView).wasClearHistoryCalled())
        assertTrue(shadowOf(webView).wasClearFormDataCalled())
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.settings.cacheMode)
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertEquals("session=1", cookies.getCookie("https://example.com/"))

        bridge.clearAppCache(false, false)
        assertNull(cookies.getCookie("https://example.com/"))
        assertEquals(1, shadowOf(webView).reloadInvocations)
    }

    // Screenshot blocking sets and clears FLAG_SECURE; keep-screen-normal clears FLAG_KEEP_SCREEN_ON
    @Test
    fun windowFlags() {
        val bridge = bridge()
        val window = bridge.activity.window
        bridge.blockScreenshots(true)
        assertTrue(window.attributes.flags and FLAG_SECURE != 0)
        bridge.blockScreenshots(false)
        assertEquals(0, window.attributes.flags and FLAG_SECURE)

        window.addFlags(FLAG_KEEP_SCREEN_ON)
        bridge.keepScreenNormal()
        assertEquals(0, window.attributes.flags and FLAG_KEEP_SCREEN_ON)
    }

    // An empty share does nothing; a platform the enums don't know is only logged; an empty colour changes
    // nothing; text that is no JSON (a call with no argument gives "undefined") does nothing and crashes nothing;
    // with no passcode screen the move to it fails, is caught, and the main screen stays; "false" stays too
    @Test
    fun badPayloads() {
        val bridge = bridge()
        val state = bridge.state
        bridge.share("")
        bridge.share("undefined")
        bridge.socialMediaShare("""{"platform":"myspace","type":"text","text":"Hi"}""")
        assertNull(shadowOf(bridge.activity).nextStartedActivity)
        assertTrue(ShadowLog.getLogsForTag("SocialMediaShare").any { it.msg.contains("myspace") })

        bridge.setStatusBarColor("""{"color":""}""")
        bridge.setStatusBarColor("undefined")
        assertNull(state.statusBarColor.value)
        bridge.pickDateTime("undefined")
        assertNull(ShadowDialog.getLatestDialog())

        PageComposables.showMainScreen(state)
        shadowOf(Looper.getMainLooper()).idle()
        bridge.setPasscode("true")
        assertEquals("mainScreen", state.navController?.currentBackStackEntry?.destination?.route)
        assertFalse(state.activity.isFinishing)
        val nav = state.navController!!
        nav.graph.addDestination(
            ComposeNavigator.Destination(nav.navigatorProvider.getNavigator(ComposeNavigator::class.java)) {}
                .apply { route = "passcodeScreen" }
        )
        bridge.setPasscode("false")
        assertEquals("mainScreen", nav.currentBackStackEntry?.destination?.route)
        bridge.setPasscode("true")
        assertEquals("passcodeScreen", nav.currentBackStackEntry?.destination?.route)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // (no frame may stay pending for the next test)
    }
}
