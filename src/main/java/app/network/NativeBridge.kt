package app.network

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.print.PrintConfigurator
import app.screen.ScreenController
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

// The page's JavaScript bridge, added to its web views as "WebToNativeInterface"
class NativeBridge(val state: WebPageState) {
    val activity: MainActivity
        get() = state.activity
    val context: Context
        get() = state.activity
    val connectHandler: OrufyConnectHandlerUtil?
        get() = state.connectHandlerUtil

    // The full-screen controller that BridgeTask kind 0 makes and starts
    var screenController: ScreenController? = null

    // Holds the activity whose screen BridgeTask kind 1 lets turn off
    var keepAwake: ActivityRef? = ActivityRef(state.activity)

    // A URL that BridgeTask kinds 3 and 5 read
    var targetUrl: String? = null

    // Readies the connect chat before a call into it (BridgeTask kind 6)
    fun prepareConnect() {}

    // Hands a result to the page: its callback window.WebToNativeInterface.androidCBHook gets the JSON
    fun sendResult(result: JSONObject) {
        val script = "javascript:window.WebToNativeInterface.androidCBHook(" + JSONObject.quote(result.toString()) + ");"
        activity.runOnUiThread(JsCommandRunnable(this, script, 14))
    }

    // Shares a text or URL ({type: "url", text, url}) or the file at a URL ({type: "file", url, text, extension})
    @JavascriptInterface
    fun share(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 1))

    // Opens the URL outside the app
    @JavascriptInterface
    fun openUrlInBrowser(url: String?) = activity.runOnUiThread(JsCommandRunnable(this, url, 2))

    // Shares to one social platform: {platform, type, imageUrl, text, extension}
    @JavascriptInterface
    fun socialMediaShare(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 3))

    // Asks for the passcode screen
    @JavascriptInterface
    fun setPasscode(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 5))

    // Colours the status bar: {color: "RRGGBB" or "#RRGGBB"}
    @JavascriptInterface
    fun setStatusBarColor(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 7))

    // Clears the web view's cache, history and form data (and with cacheOnly false its cookies and storage)
    @JavascriptInterface
    fun clearAppCache(cacheOnly: Boolean, reload: Boolean) =
        activity.runOnUiThread(CacheClearTask(this, cacheOnly, reload, 0))

    // Blocks screenshots (FLAG_SECURE) or allows them again
    @JavascriptInterface
    fun blockScreenshots(block: Boolean) = activity.runOnUiThread(WindowFlagTask(activity, block))

    // Lets the screen turn off again
    @JavascriptInterface
    fun keepScreenNormal() = activity.runOnUiThread(BridgeTask(this, 1))

    // --- downloads ---
    // Completed with the data: URL of the blob that BlobDownloadJob waits for
    var blobResult: CompletableDeferred<String>? = null

    // A javascript: URL that reads the page's blob and hands it back as a data: URL through getBase64FromBlobData
    fun buildBlobScript(url: String, mimeType: String): String =
        "javascript: var xhr = new XMLHttpRequest(); xhr.open('GET', '$url', true);" +
            " xhr.setRequestHeader('Content-type', '$mimeType'); xhr.responseType = 'blob';" +
            " xhr.onload = function() { if (this.status == 200) { var reader = new FileReader();" +
            " reader.onloadend = function() { WebToNativeInterface.getBase64FromBlobData(reader.result); };" +
            " reader.readAsDataURL(this.response); } }; xhr.send();"

    // The page's script hands back the blob's data: URL
    @JavascriptInterface
    fun getBase64FromBlobData(dataUrl: String) {
        blobResult?.complete(dataUrl)
    }

    // --- print ---
    // The config's print size and the one chosen at the last print (PrintWebViewClient, FinishingPrintAdapter)
    val printConfigurator: PrintConfigurator?
        get() = PrintConfigurator(state.appConfig?.printSize)

    // The web view that loads a URL to print, kept until its page has finished and gone to print
    var printWebView: WebView? = null

    // Prints {type: "url", url}: the URL's page, loaded in a web view of its own; else (no JSON too) the page itself
    @JavascriptInterface
    fun print(payload: String?) = activity.runOnUiThread {
        val json = runCatching { JSONObject(payload) }.getOrElse { JSONObject() }
        val url = json.optString("url")
        if (json.optString("type", "url") == "url" && url.isNotEmpty()) {
            printWebView = WebView(activity).apply {
                webViewClient = PrintWebViewClient(printConfigurator!!)
                loadUrl(url)
            }
        } else {
            val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val adapter = FinishingPrintAdapter(state.webView!!.createPrintDocumentAdapter("My Document"), this)
            val attributes = PrintAttributes.Builder().setMediaSize(printConfigurator!!.loadMediaSize(context)).build()
            printManager.print("My Document", adapter, attributes)
        }
    }

    // --- pickers ---
    // Opens a date picker, a time picker, or the date then the time ({showDate, showTime}); the pick goes to
    // the page as {success, type: "DATE_TIME_PICKER", date and / or time, timestamp} (DispatchLambda kind 4)
    @JavascriptInterface
    fun pickDateTime(payload: String?) = activity.runOnUiThread {
        val json = runCatching { JSONObject(payload) }.getOrElse { JSONObject() }
        val showDate = json.optBoolean("showDate")
        val showTime = json.optBoolean("showTime")
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH)
        val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        val callback = app.lambda.DispatchLambda(4, this)
        when {
            showDate && showTime -> android.app.DatePickerDialog(
                activity, DateThenTimePicker(calendar, ActivityRef(activity), callback), year, month, day
            ).show()
            showDate -> android.app.DatePickerDialog(activity, DatePickerCallback(calendar, callback), year, month, day).show()
            showTime -> android.app.TimePickerDialog(
                activity, TimePickerCallback(calendar, callback),
                calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), false
            ).show()
        }
    }

    // --- connect ---
    // The connect chat widget's calls, handed to OrufyConnectHandlerUtil with the page's payload
    @JavascriptInterface
    fun widgetLogin(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 0))

    @JavascriptInterface
    fun setExternalUserid(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 4))

    // Opens the chat ({data: chatId} opens that chat); the page gets {type: "openConnectWidget", isSuccess}
    @JavascriptInterface
    fun openConnectWidget(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 6))

    @JavascriptInterface
    fun setAppId(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 9))

    @JavascriptInterface
    fun setUserDetails(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 11))

    @JavascriptInterface
    fun setWidgetConfig(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 12))

    @JavascriptInterface
    fun sendChatMessage(payload: String?) = activity.runOnUiThread(JsCommandRunnable(this, payload, 13))

    // The page gets the ID that restores its chat (BridgeTask kind 6)
    @JavascriptInterface
    fun getRestoreID() = activity.runOnUiThread(BridgeTask(this, 6))
}
