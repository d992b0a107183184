package app.network

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintAttributes.MediaSize
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import app.print.PrintConfigurator
import com.web2native.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

// Robolectric has no print service: this PrintManager records what it is asked to print
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        prints.add(Triple(name, adapter, attributes!!))
        return null
    }

    companion object {
        val prints = mutableListOf<Triple<String, PrintDocumentAdapter, PrintAttributes>>()
    }
}

// Robolectric's WebView has no print adapter: this one hands out the test's own
@Implements(WebView::class)
class PrintingWebView : ShadowWebView() {
    @Implementation
    fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = PageAdapter
}

object PageAdapter : PrintDocumentAdapter() {
    override fun onLayout(
        old: PrintAttributes?, new: PrintAttributes?, signal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?
    ) {}

    override fun onWrite(
        pages: Array<PageRange>?, destination: ParcelFileDescriptor?, signal: CancellationSignal?, callback: WriteResultCallback?
    ) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class, PrintingWebView::class])
class PrintTest {
    private val prints = RecordingPrintManager.prints

    private fun bridge(): NativeBridge {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        return shadowOf(state.webView!!).getJavascriptInterface("WebToNativeInterface") as NativeBridge
    }

    private fun attributes(size: MediaSize) = PrintAttributes.Builder().setMediaSize(size).build()

    @After
    fun tearDown() {
        prints.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A URL loads in a web view of its own and goes to print as "My Document" once its page has finished,
    // in the size that loadMediaSize gives
    @Test
    fun printUrl() {
        val bridge = bridge()
        bridge.printConfigurator!!.saveMediaSize(bridge.context, MediaSize.ISO_B5)
        bridge.print("""{"type":"url","url":"https://example.org/doc"}""")
        val view = bridge.printWebView!!
        assertEquals("https://example.org/doc", shadowOf(view).lastLoadedUrl)
        assertTrue(prints.isEmpty())

        shadowOf(view).webViewClient.onPageFinished(view, "https://example.org/doc")
        val (name, adapter, attributes) = prints.single()
        assertEquals("My Document", name)
        assertSame(PageAdapter, (adapter as ConfiguringPrintAdapter).delegate)
        assertEquals("ISO_B5", attributes.mediaSize!!.id)
    }

    // The page prints itself; the size of a second layout is kept at the finish, which shows "Print Completed";
    // a print with a single layout keeps nothing; so does a print with no argument
    @Test
    fun printPage() {
        val bridge = bridge()
        bridge.print("""{"type":"page","url":""}""")
        val (_, adapter, attributes) = prints.single()
        assertSame(PageAdapter, (adapter as FinishingPrintAdapter).delegate)
        assertEquals("ISO_A4", attributes.mediaSize!!.id)
        adapter.onLayout(null, attributes(MediaSize.ISO_A4), null, null, null)
        adapter.onLayout(attributes(MediaSize.ISO_A4), attributes(MediaSize.ISO_A5), null, null, null)
        adapter.onFinish()
        assertEquals("Print Completed", ShadowToast.getTextOfLatestToast())
        assertEquals("ISO_A5", bridge.printConfigurator!!.loadMediaSize(bridge.context).id)

        bridge.print("""{"type":"url","url":""}""")
        val single = prints.last().second
        single.onLayout(null, attributes(MediaSize.ISO_A3), null, null, null)
        single.onFinish()
        assertEquals("ISO_A5", bridge.printConfigurator!!.loadMediaSize(bridge.context).id)

        // A print with no argument (the page's "undefined") prints the page too
        bridge.print("undefined")
        assertSame(PageAdapter, (prints.last().second as FinishingPrintAdapter).delegate)
        assertEquals(3, prints.size)
    }

    // Nothing saved: the size the config names, ISO_A4 for none or an unknown name; a saved size comes first
    @Test
    fun mediaSizeRule() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertEquals("ISO_A3", PrintConfigurator("ISO_A3").loadMediaSize(context).id)
        assertEquals("ISO_A4", PrintConfigurator(null).loadMediaSize(context).id)
        assertEquals("ISO_A4", PrintConfigurator("A3 paper").loadMediaSize(context).id)
        PrintConfigurator("ISO_A3").saveMediaSize(context, MediaSize.NA_LETTER)
        assertEquals("NA_LETTER", PrintConfigurator("ISO_A3").loadMediaSize(context).id)
    }
}
