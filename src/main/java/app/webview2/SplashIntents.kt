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
fun handleIntent(state: WebPageState, intent: Intent) {
    val activity = state.activity
    val data = intent.data
    val extras = intent.extras
    Log.e("LIVE_PREVIEW_LOG_Intent", "$data , extras - \n $extras")
    if (intent.hasExtra("url")) {
        val url = intent.extras!!.getString("url") ?: return
        if (url.startsWith("https") || url.startsWith("http")) {
            if (!url.contains("wa.me") && !url.contains("whatsapp")) {
                val client = state.webView!!.webViewClient
                val webView = state.webView!!
                if (!client.shouldOverrideUrlLoading(webView, url)) {
                    loadUrl(state, url)
                }
            } else {
                state.deepLinkHandled = true
                loadUrl(state, url)
            }
        } else if (LinkRules.isHandled(state, url)) {
            state.deepLinkHandled = true
            loadUrl(state, url)
        }
    }
    if (intent.hasExtra("closeApp")) {
        if (intent.extras!!.getInt("closeApp") == 1) {
            activity.finishAndRemoveTask()
        }
    }
    if (intent.hasExtra("openURL")) {
        val openUrl = "${intent.extras!!.getString("openURL")}"
        if (LinkRules.isHandled(state, openUrl)) {
            if (!openUrl.startsWith("https://widget.livechat.example")) {
                loadUrl(state, openUrl)
                state.startUrl = openUrl
            }
        } else {
            val websiteLink = state.appConfig?.websiteLink!!
            loadUrl(state, websiteLink)
        }
    }
    if (intent.hasExtra("deepLink")) {
        var deepLink = "${intent.extras!!.getString("deepLink")}"
        if (deepLink.startsWith("sendbird_channel://")) {
            val channelUrl = deepLink.removePrefix("sendbird_channel://")
            if (channelUrl.isNotEmpty() && state.chatView != null) {
                activity.runOnUiThread(ChatRunnable(7, state, channelUrl))
            }
            return
        }
        if (deepLink.startsWith(state.appConfig?.customUrlScheme + ".")) {
            deepLink = UrlUtils.replaceScheme(state.appConfig?.customUrlScheme + ".", deepLink)
        }
        if (LinkRules.isHandled(state, deepLink)) {
            loadUrl(state, deepLink)
            state.startUrl = deepLink
        }
    } else if (data != null) {
        var link = data.toString()
        val appsFlyerEnabled = state.appConfig?.APPS_FLYER?.data?.enable == true
        if (!appsFlyerEnabled || (!link.contains(".onelink.me") && !link.contains("app.appsflyer.com"))) {
            if (link.startsWith(state.appConfig?.customUrlScheme + ".")) {
                link = UrlUtils.replaceScheme(state.appConfig?.customUrlScheme + ".", link)
            } else if (link.startsWith(state.appConfig?.customUrlScheme + ":")) {
                link = UrlUtils.replaceScheme(state.appConfig?.customUrlScheme + "://", link)
            }
            if (LinkRules.isHandled(state, link)) {
                loadUrl(state, link)
                state.startUrl = link
            }
        } else {
            Log.d("HandleIntent", "AppsFlyer URL detected — letting SDK resolve deep link: $link")
        }
    }
    if (intent.hasExtra("notificationTime")) {
        val notificationHelper = NotificationHelper(state.contextActivity)
        val notificationTime = intent.extras!!.getString("notificationTime")!!
        notificationHelper.scheduleAt(notificationTime)
    }
}

/**
 * Creates a new [PageSection] on [state] when a non-empty
 * oneSignalId is configured.
 */
fun setupNotifications(state: WebPageState) {
    if (state.appConfig?.oneSignalId != null && state.appConfig?.oneSignalId != "") {
        val launchPermission = state.appConfig?.notificationPermissionOnLaunch
        state.appConfig?.oneSignalId!!
        state.notificationSection = PageSection()
    }
}
