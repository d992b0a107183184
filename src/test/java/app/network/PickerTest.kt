package app.network

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import com.web2native.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    private val loaded = ArrayList<String>()

    // The bridge that the main web view holds; the main web view then records the URLs it loads
    private fun bridge(): NativeBridge {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        val bridge = shadowOf(state.webView!!).getJavascriptInterface("WebToNativeInterface") as NativeBridge
        state.webViewState.value = object : WebView(state.activity) {
            override fun loadUrl(url: String) {
                loaded.add(url)
            }
        }
        return bridge
    }

    // The page's answer: the JSON handed to sendResult, which the console.log after it shows too
    private fun answer(): JSONObject {
        assertEquals(2, loaded.size)
        val json = loaded[1].removePrefix("javascript:console.log(").removeSuffix(");")
        assertEquals("javascript:window.WebToNativeInterface.androidCBHook(" + JSONObject.quote(json) + ");", loaded[0])
        return JSONObject(json).also { assertEquals(true, it.get("success")); assertEquals("DATE_TIME_PICKER", it.get("type")) }
    }

    private fun pickDate(year: Int, month: Int, day: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(year, month, day)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pickTime(hour: Int, minute: Int) = (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
        updateTime(hour, minute)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun calendar(timestamp: Any) = Calendar.getInstance().apply { timeInMillis = (timestamp as String).toLong() }

    // The date entry: a DatePickerDialog; 2024-01-15 and OK send that date, its month counted from 1
    @Test
    fun date() {
        bridge().pickDateTime("""{"showDate":true}""")
        pickDate(2024, 0, 15)
        val answer = answer()
        assertEquals("2024-1-15", answer.get("date"))
        assertFalse(answer.has("time"))
        val picked = calendar(answer.get("timestamp"))
        assertEquals(listOf(2024, 0, 15), listOf(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)))
    }

    // Time only sends the time; both opens the time dialog after the date and sends date and time
    @Test
    fun timeAndBoth() {
        val bridge = bridge()
        bridge.pickDateTime("""{"showTime":true}""")
        pickTime(9, 30)
        var answer = answer()
        assertEquals("9:30", answer.get("time"))
        assertFalse(answer.has("date"))
        assertEquals(9 * 60 + 30, calendar(answer.get("timestamp")).run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) })

        loaded.clear()
        bridge.pickDateTime("""{"showDate":true,"showTime":true}""")
        pickDate(2024, 11, 31)
        assertEquals(emptyList<String>(), loaded)
        pickTime(18, 5)
        answer = answer()
        assertEquals("2024-12-31", answer.get("date"))
        assertEquals("18:5", answer.get("time"))
        val picked = calendar(answer.get("timestamp"))
        assertEquals(listOf(2024, 11, 31, 18, 5), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { picked.get(it) })
    }
}
