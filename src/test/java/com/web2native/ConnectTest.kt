package com.web2native

import android.os.Looper
import app.config.AppConfig
import app.config.AppConfigLoader
import app.config.ConnectData
import app.config.ConnectDataPayload
import app.network.NativeBridge
import app.network.WebPageState
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    // The bridge that a state's web view holds, as the page reaches it
    private fun bridge(state: WebPageState) =
        shadowOf(state.webView!!).getJavascriptInterface("WebToNativeInterface") as NativeBridge

    // What the page was last handed through sendResult
    private fun answer(state: WebPageState): JSONObject {
        val script = shadowOf(state.webView!!).lastLoadedUrl
        return JSONObject(JSONArray("[" + script.substringAfter("androidCBHook(").substringBeforeLast(")") + "]").getString(0))
    }

    // With connectData on, openConnectWidget opens chat 42 and answers isSuccess true; with it off (or turned
    // off later) the page gets isSuccess false and the chat SDK is asked nothing
    @Test
    fun openConnectWidget() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.get()
        // a state as MainActivity builds it (before the activity starts), from the bundled config with connect on
        val bundled = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), AppConfigLoader.readAssetConfig(activity)!!)
        val on = WebPageState(activity, activity, bundled.copy(connectData = ConnectData(ConnectDataPayload(enable = true))))
        val off = controller.setup().get().dataObject
        bridge(off).openConnectWidget("""{"data":"42"}""")
        assertNull(off.connectHandlerUtil)
        assertEquals(false, answer(off).getBoolean("isSuccess"))

        val sdk = on.connectHandlerUtil!!.sdk
        bridge(on).openConnectWidget("""{"data":"42"}""")
        assertEquals(listOf("setChatId" to "42", "showConversation" to activity), sdk.calls)
        assertEquals("openConnectWidget", answer(on).getString("type"))
        assertEquals(true, answer(on).getBoolean("isSuccess"))

        on.configState.value = off.appConfig!!
        bridge(on).openConnectWidget("""{"data":"{}"}""")
        assertEquals(2, sdk.calls.size)
        assertEquals(false, answer(on).getBoolean("isSuccess"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
