package app.webview2

import android.content.Intent
import android.util.Log
import app.network.PageSection
import app.network.WebPageState
import app.links.LinkRules
import app.util.UrlUtils
import app.web.loadUrl

// The intents MainActivity receives (handleIntent): a URL, closing the app, a shortcut's URL, a deep
// link or notification time; and the notification set-up (setupNotifications).
fun handleIntent(dataObject: WebPageState, intent: Intent) {
    val activity = dataObject.activity
    val data = intent.data
    val extras = intent.extras
    Log.e("LIVE_PREVIEW_LOG_Intent", "$data , extras - \n $extras")
    if (intent.hasExtra("url")) {
        val url = intent.extras!!.getString("url") ?: return
        if (url.startsWith("https") || url.startsWith("http")) {
            if (!url.contains("wa.me") && !url.contains("whatsapp")) {
                val remoteLoader = dataObject.webView!!.webViewClient
                val webView = dataObject.webView!!
                if (!remoteLoader.shouldOverrideUrlLoading(webView, url)) {
                    loadUrl(dataObject, url)
                }
            } else {
                dataObject.deepLinkHandled = true
                loadUrl(dataObject, url)
            }
        } else if (LinkRules.isHandled(dataObject, url)) {
            dataObject.deepLinkHandled = true
            loadUrl(dataObject, url)
        }
    }
    if (intent.hasExtra("closeApp")) {
        if (intent.extras!!.getInt("closeApp") == 1) {
            activity.finishAndRemoveTask()
        }
    }
    if (intent.hasExtra("openURL")) {
        val string = "${intent.extras!!.getString("openURL")}"
        if (LinkRules.isHandled(dataObject, string)) {
            if (!string.startsWith("https://widget.livechat.example")) {
                loadUrl(dataObject, string)
                dataObject.startUrl = string
            }
        } else {
            val websiteLink = dataObject.appConfig?.websiteLink!!
            loadUrl(dataObject, websiteLink)
        }
    }
    if (intent.hasExtra("deepLink")) {
        var str = "${intent.extras!!.getString("deepLink")}"
        if (str.startsWith("sendbird_channel://")) {
            val removePrefix = str.removePrefix("sendbird_channel://")
            if (removePrefix.isNotEmpty() && dataObject.chatView != null) {
                activity.runOnUiThread(ChatRunnable(7, dataObject, removePrefix))
            }
            return
        }
        if (str.startsWith(dataObject.appConfig?.customUrlScheme + ".")) {
            str = UrlUtils.replaceScheme(dataObject.appConfig?.customUrlScheme + ".", str)
        }
        if (LinkRules.isHandled(dataObject, str)) {
            loadUrl(dataObject, str)
            dataObject.startUrl = str
        }
    } else if (data != null) {
        var str2 = data.toString()
        val appsFlyerEnabled = dataObject.appConfig?.APPS_FLYER?.data?.enable == true
        if (!appsFlyerEnabled || (!str2.contains(".onelink.me") && !str2.contains("app.appsflyer.com"))) {
            if (str2.startsWith(dataObject.appConfig?.customUrlScheme + ".")) {
                str2 = UrlUtils.replaceScheme(dataObject.appConfig?.customUrlScheme + ".", str2)
            } else if (str2.startsWith(dataObject.appConfig?.customUrlScheme + ":")) {
                str2 = UrlUtils.replaceScheme(dataObject.appConfig?.customUrlScheme + "://", str2)
            }
            if (LinkRules.isHandled(dataObject, str2)) {
                loadUrl(dataObject, str2)
                dataObject.startUrl = str2
            }
        } else {
            Log.d("HandleIntent", "AppsFlyer URL detected — letting SDK resolve deep link: $str2")
        }
    }
    if (intent.hasExtra("notificationTime")) {
        val notificationHelper = NotificationHelper(dataObject.contextActivity)
        val notificationTime = intent.extras!!.getString("notificationTime")!!
        notificationHelper.scheduleAt(notificationTime)
    }
}

/**
 * Creates a new [PageSection] on [dataObject] when a non-empty
 * oneSignalId is configured.
 */
fun setupNotifications(dataObject: WebPageState) {
    if (dataObject.appConfig?.oneSignalId != null && dataObject.appConfig?.oneSignalId != "") {
        val launchPermission = dataObject.appConfig?.notificationPermissionOnLaunch
        dataObject.appConfig?.oneSignalId!!
        dataObject.notificationSection = PageSection()
    }
}
