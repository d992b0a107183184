package app.webview2

import android.app.AlarmManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import app.util.UrlUtils
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The intents, deep links and launcher shortcuts job through MainActivity (handleIntent, ShortcutUpdater,
// the installed PageWebViewClient)
@RunWith(RobolectricTestRunner::class)
class IntentsTest {
    private val site = "https://example.com/"

    private fun start(intent: Intent = Intent()) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun loaded(activity: MainActivity) = shadowOf(activity.dataObject.webView).lastLoadedUrl

    // The URL of the ACTION_VIEW activity the app started, if any
    private fun viewed(activity: MainActivity) =
        shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun startIntents() {
        var activity = start(Intent().putExtra("openURL", site + "shop")).get()
        assertEquals(site + "shop", loaded(activity))
        assertEquals(site + "shop", activity.dataObject.startUrl)

        activity = start(Intent().putExtra("deepLink", "wton.https://example.com/x")).get()
        assertEquals("https://example.com/x", loaded(activity))
        activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("wton.https://example.com/y"))).get()
        assertEquals("https://example.com/y", loaded(activity))
        // a deep link or link off the site loads nothing and leaves the start URL
        activity = start(Intent().putExtra("deepLink", "https://other.com/x")).get()
        assertEquals(site, loaded(activity))
        assertEquals(site, activity.dataObject.startUrl)
        activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("wton://other.com/y"))).get()
        assertEquals(site, loaded(activity))
        assertEquals(site, activity.dataObject.startUrl)

        activity = start(Intent().putExtra("url", site + "a")).get()
        assertEquals(site + "a", loaded(activity))
        activity = start(Intent().putExtra("url", "https://other.com/b")).get()
        assertEquals("https://other.com/b", viewed(activity))
        assertEquals(site, loaded(activity))
    }

    @Test
    fun newIntents() {
        val controller = start()
        val activity = controller.get()
        controller.newIntent(Intent().putExtra("openURL", site + "shop"))
        assertEquals(site + "shop", loaded(activity))
        controller.newIntent(Intent().putExtra("openURL", "https://other.com/c"))
        assertEquals(site, loaded(activity))
        assertEquals(site + "shop", activity.dataObject.startUrl)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("wton://example.com/z")))
        assertEquals("https://example.com/z", loaded(activity))
        controller.newIntent(Intent().putExtra("url", "https://other.com/b"))
        assertEquals("https://other.com/b", viewed(activity))
        assertEquals("https://example.com/z", loaded(activity))

        assertFalse(activity.isFinishing)
        controller.newIntent(Intent().putExtra("closeApp", 1))
        assertTrue(activity.isFinishing)
    }

    // notificationTime sets an alarm that opens MainActivity; the config's APP_SHORTCUTS become launcher shortcuts
    @Test
    fun alarmAndShortcuts() {
        val activity = start(Intent().putExtra("notificationTime", "1893456000000")).get()
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(1893456000000L, alarm.triggerAtMs)
        assertEquals(MainActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        val items = activity.dataObject.appConfig?.APP_SHORTCUTS?.data!!
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
        assertEquals(items.map { it.url }, shortcuts.map { it.intent?.getStringExtra("openURL") })
        assertEquals(items.map { it.label }, shortcuts.map { it.shortLabel })
    }

    // The installed client keeps the site's links in the web view and sends others outside
    @Test
    fun webViewClientKeepsTheSitesLinks() {
        val activity = start().get()
        val webView = activity.dataObject.webView!!
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, site + "about"))
        assertNull(viewed(activity))
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:a@example.com"))
        assertEquals("mailto:a@example.com", viewed(activity))
    }

    @Test
    fun replaceScheme() {
        assertEquals("https://site/x", UrlUtils.replaceScheme("wton.", "wton.https://site/x"))
        assertEquals("http://site/x", UrlUtils.replaceScheme("wton.", "wton.http://site/x"))
        assertEquals("https://site/x", UrlUtils.replaceScheme("wton://", "wton://site/x"))
    }
}
