/*
 * Carries out one command sent from the page, chosen by the integer kind and acting on the payload
 * string. Depending on kind, the payload is forwarded to the bridge's connectHandler, or parsed as
 * JSON for sharing, the status bar colour or a widget. It can also become an ACTION_VIEW intent or
 * a passcode navigation switch, or be loaded into the page's WebView as a URL or a JavaScript
 * call. Failures in most branches are printed and dropped, and no exception reaches the caller.
 */
package app.network

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebView
import app.webview.PageComposables
import com.web2native.social_media.ShareType
import com.web2native.social_media.SocialMediaSharing
import com.web2native.social_media.SocialPlatform
import org.json.JSONObject

internal class JsCommandRunnable(
    private val bridge: NativeBridge,
    private val payload: String?,
    private val kind: Int,
) : Runnable {
    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(payload: String?, bridge: NativeBridge, kind: Int) : this(bridge, payload, kind)

    override fun run() {
        when (kind) {
            // Kinds 0, 4, 9, 11, 12 and 13 only forward the payload to connectHandler and do
            // nothing when it is null.
            0 -> bridge.connectHandler?.widgetLogin(payload)
            1 -> {
                val activity = bridge.activity
                val state = bridge.state
                if (payload != null && !payload.isBlank()) {
                    // Malformed JSON ends the command silently; a missing type defaults to url.
                    val json = runCatching { JSONObject(payload) }.getOrNull() ?: return
                    val type = (if (json.has("type")) json.getString("type") else null) ?: "url"
                    val text = if (json.has("text")) json.getString("text") else null
                    val url = if (json.has("url")) json.getString("url") else null
                    val extension = if (json.has("extension")) json.getString("extension") else null
                    // Only type file with a non-empty url goes to ShareFileRunnable on the UI
                    // thread; every other case, type url included, shares the raw payload text
                    // through shareText.
                    if (type == "file" && !url.isNullOrEmpty()) {
                        try {
                            activity.runOnUiThread(ShareFileRunnable(url, activity, extension, text, state))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        shareText(activity, payload)
                    }
                }
            }
            2 -> {
                try {
                    // A null payload gives an intent with no data; a failure from startActivity,
                    // such as no matching activity, is printed and dropped.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        if (payload != null) Uri.parse(payload) else null
                    )
                    bridge.activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    Log.e("SocialMediaShare", "data - $payload")
                    if (payload != null && payload.length != 0) {
                        val json = JSONObject(payload)
                        val platformName = json.optString("platform")
                        // Platform and type are matched against the enum names ignoring case; a
                        // missing field reads as an empty string, matches nothing, and nothing is
                        // shared.
                        val platform = SocialPlatform.values()
                            .firstOrNull { it.name.equals(platformName, ignoreCase = true) }
                        val typeName = json.optString("type")
                        val type = ShareType.values()
                            .firstOrNull { it.name.equals(typeName, ignoreCase = true) }
                        val imageUrl = json.optString("imageUrl")
                        // The null fallback keeps text and extension null when absent, whereas
                        // imageUrl becomes an empty string.
                        val text: String? = json.optString("text", null)
                        val extension: String? = json.optString("extension", null)
                        if (platform != null && type != null) {
                            val state = bridge.state
                            SocialMediaSharing.shareToSocial(
                                state.activity, platform, type, imageUrl, extension, state, text
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("SocialMediaShare", "error - socialMediaShare - ${e.message}")
                    e.printStackTrace()
                }
            }
            4 -> bridge.connectHandler?.setExternalUserid(payload)
            5 -> {
                Log.d("setPaasscode", payload.toString())
                val state = bridge.state
                // Only switches to the passcode screen when the main screen is showing.
                if (state.navController?.currentBackStackEntry?.destination?.route != "passcodeScreen") {
                    if (state.navController?.currentBackStackEntry?.destination?.route == "mainScreen") {
                        try {
                            // parseBoolean ignores case and treats null or anything other than
                            // true as false, so only a payload of true navigates.
                            if (java.lang.Boolean.parseBoolean(payload))
                                state.navController?.navigate("passcodeScreen")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            6 -> {
                val result = JSONObject()
                result.put("type", "openConnectWidget")
                val state = bridge.state
                // The widget opens only when the config flag is exactly true and a
                // connectHandlerUtil exists; either way the result JSON records the outcome and is
                // sent back through sendResult.
                val widgetEnabled = state.appConfig?.connectData?.data?.enable == true
                if (widgetEnabled && state.connectHandlerUtil != null) {
                    if (payload != null) {
                        val data = runCatching { JSONObject(payload) }.getOrElse { JSONObject() }
                        val chatId = if (data.has("data")) data.getString("data") else null
                        // A payload such as {"data":"abc"} sets chat id abc; unparseable JSON
                        // falls back to an empty object, and an empty or literal {} value leaves
                        // the chat id untouched.
                        if (!chatId.isNullOrEmpty() && chatId != "{}") {
                            state.connectHandlerUtil?.setChatId(chatId)
                        }
                    }
                    state.connectHandlerUtil?.showConversation(state.activity)
                    result.put("isSuccess", true)
                } else {
                    result.put("isSuccess", false)
                }
                bridge.sendResult(result)
            }
            7 -> {
                // JSONObject throws on a null or malformed payload, which runCatching turns into
                // an empty object, so no colour is applied.
                val json = runCatching { JSONObject(payload) }.getOrElse { JSONObject() }
                val color = if (json.has("color")) json.getString("color") else null
                if (!color.isNullOrEmpty()) {
                    try {
                        color.replace("#", "", false)
                        // A leading # is added when missing, so ff0000 and #ff0000 both store
                        // #ff0000.
                        val hexColor = if (!color.startsWith("#")) "#" + color else color
                        bridge.state.statusBarColor.value = hexColor
                        // Below API 35 the colour is also applied to the window at once; from 35
                        // only the state value changes.
                        if (Build.VERSION.SDK_INT < 35) {
                            PageComposables.applyStatusBarColor(bridge.state)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Only requires the payload to be present.
            8 -> if (bridge.state.callbackHandler != null) {
                payload!!
            }
            9 -> bridge.connectHandler?.setAppId(payload)
            10 -> {
                val webView = bridge.state.webView
                // The payload is inserted unquoted, so it must already be a valid JavaScript
                // expression such as JSON or a quoted string.
                webView!!.loadUrl("javascript:window.WebToNativeInterface.smsCodeResult($payload);")
            }
            11 -> bridge.connectHandler?.setUserDetails(payload)
            12 -> bridge.connectHandler?.setWidgetConfig(payload)
            13 -> bridge.connectHandler?.sendChatMessage(payload)
            14 -> {
                try {
                    val webView: WebView? = bridge.state.webView
                    // A null WebView or payload throws inside the try and is only printed.
                    webView!!.loadUrl(payload!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val webView = bridge.state.webView
                // Any kind not listed above lands here; the payload, or the text null when absent,
                // is quoted as a JSON string before reaching androidAdMobCBHook.
                webView!!.loadUrl(
                    "javascript:window.WebToNativeInterface.androidAdMobCBHook(" +
                        JSONObject.quote(payload.toString()) + ");"
                )
            }
        }
    }
}
