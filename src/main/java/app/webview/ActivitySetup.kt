/*
 * Runs setup on a WebPageState, driven by flags from its appConfig(). Theme chrome is configured
 * first when the load state is ready, then the status bar color, a configuration observer and page
 * loading. Each optional feature, such as the connectivity banner, location tracking, triggers or
 * conversations, gets its own PageSection or helper only when its settings enable it. Everything
 * created here is stored on the WebPageState receiver.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.lambda.ResultUtils
import app.network.ActionLauncherState
import app.network.ConnectivityBannerManager
import app.network.PageCallback
import app.network.PageSection
import app.network.WebPageState
import kotlinx.coroutines.launch

/**
 * Initializes the page state's managers and observers according to the app configuration.
 */
internal suspend fun WebPageState.ActivitySetup() {
    // On a restored instance the chrome is reapplied unless state restore is disabled; a null
    // disableStateRestore counts as allowed, since only an explicit true blocks it.
    if (savedInstanceState != null && loadState.isReady() && appConfig().disableStateRestore != true) {
        configureThemeChrome(this)
    } else if (loadState.isReady() && needsThemeChrome) {
        configureThemeChrome(this)
        // Clearing the flag stops this branch from configuring the chrome again on a later call.
        needsThemeChrome = false
    }

    applyStatusBarColor(this)

    // Bound to activity, so updates stop once the activity's lifecycle is destroyed.
    configurationSource?.configuration?.observe(activity, Observer { configuration ->
        handleConfigurationChange(configuration)
    })

    if (appConfig().connectivityBanner?.settings != null) {
        bannerManager = ConnectivityBannerManager(this)
    }

    mainSection = PageSection()

    // Loading runs in the activity's lifecycle scope, so it is cancelled with the activity and
    // does not hold up the rest of this setup.
    activity.lifecycleScope.launch { loadPageContent() }

    if (appConfig()?.intentHandling?.enabled == true) {
        intentProcessor
    }

    if (appConfig().locationTracking?.settings?.enabled == true) {
        // Tracking starts 2000 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ continuousGpsTracker() }, 2000L)
    }

    if (appConfig()?.localBridge?.settings?.enabled == true) {
        if (appConfig()?.localBridge?.settings?.enabled != null) {
            try {
                bridgeSection = PageSection()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    if (appConfig()?.highlighter?.settings?.enabled == true) {
        highlightSection = PageSection()
    }

    toolbarSection = PageSection()

    if (appConfig()?.quickReplyTheme?.settings?.enabled != true) {
        if (appConfig()?.quickReplies?.settings?.enabled == true) {
            mainSection
        }
    }

    if (appConfig()?.overlay?.settings?.enabled == true) {
        autoLaunchUtil?.requestOverlayPermission()
    }

    if ((appConfig().triggers?.settings?.items?.size ?: 0) > 0
        && appConfig().triggers?.settings?.enabled == true) {
        dimmingSection = PageSection()
    }

    // Since && binds tighter than ||, a banner with zero trigger items still creates the callback;
    // the null check keeps an existing one.
    if ((appConfig().triggers?.settings?.items?.size ?: 0) > 0
        && appConfig().triggers?.settings?.enabled == true
        || appConfig().connectivityBanner?.settings != null) {
        if (pageCallback == null) {
            pageCallback = PageCallback(this, 0)
        }
    }

    if (appConfig()?.conversations?.settings?.enabled == true) {
        conversationSection = PageSection()
    }

    // Only fills launcher state when it is empty, so an existing value is not replaced.
    if ((appConfig().actionLaunchers?.items?.size ?: 0) > 0
        && actionLauncherState.value == null) {
        actionLauncherState.value = ActionLauncherState()
    }

    resultUtils = ResultUtils(24)

    appConfig()?.colorPalette?.settings?.enabled == true

    if (orufyConnect?.pendingNotification() == true) {
        orufyConnect?.showConversation(hostActivity)
    }
}
