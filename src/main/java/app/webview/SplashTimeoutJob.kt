package app.webview

import app.network.ValueObserver
import app.network.WebPageState
import kotlinx.coroutines.delay

/**
 * Dismisses the splash according to the configured timer mode.
 * FIXED_DURATION and JS_TRIGGER wait the configured duration while the splash is still pending.
 * Any other mode either observes the page progress with the configured threshold or,
 * when progress tracking is off, waits the configured duration.
 */
suspend fun SplashTimeoutJob(
    appState: WebPageState
) {
    // Get configured splash duration in seconds (fallback to 1).
    val splashDurationInSec = appState.appConfig
        ?.splashTiming?.div(1_000.0) ?: 1.0

    // Convert to milliseconds for delay APIs.
    val splashDurationInMs = (splashDurationInSec * 1_000).toLong()
    val timerMode = appState.appConfig?.splashTimerMode

    if (timerMode == "FIXED_DURATION") {
        if (!PageComposables.splashPending) return

        PageComposables.splashPending = false
        delay(splashDurationInMs)
        PageComposables.dismissSplash(appState)

    } else if (timerMode == "JS_TRIGGER") {
        if (!PageComposables.splashPending) return

        PageComposables.splashPending = false
        delay(splashDurationInMs)
        PageComposables.dismissSplash(appState)

    } else {
        val splashThreshold = appState.appConfig?.splashHidePercent ?: 70.0

        if (appState.appConfig?.splashScreenLoadingObserver != true) {
            delay(splashDurationInMs)
            PageComposables.dismissSplash(appState)
        } else {
            appState.progressSource?.progress?.observe(
                appState.activity,
                ValueObserver(
                    TimeoutCallback(thresholdPercent = splashThreshold, appState)
                )
            )

        }

    }

}
