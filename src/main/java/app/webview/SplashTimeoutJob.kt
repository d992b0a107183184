package app.webview

import app.network.EventCallback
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
    val splashDurationInSec = appState.config()
        .splash?.timer?.durationSeconds ?: 1

    // Convert to milliseconds for delay APIs.
    val splashDurationInMs = (splashDurationInSec * 1_000).toLong()
    val preloadingtimer = appState.config().splash?.timer?.mode

    if (preloadingtimer == "FIXED_DURATION") {
        if (!PageComposables.splashPending) return

        PageComposables.splashPending = false
        delay(splashDurationInMs)
        PageComposables.dismissSplash(appState)

    } else if (preloadingtimer == "JS_TRIGGER") {
        if (!PageComposables.splashPending) return

        PageComposables.splashPending = false
        delay(splashDurationInMs)
        PageComposables.dismissSplash(appState)

    } else {
        val splashThreshold = appState.config().splash?.timer?.progressThreshold ?: 70

        if (!appState.progressTracking.isEnabled()) {
            delay(splashDurationInMs)
            PageComposables.dismissSplash(appState)
        } else {
            appState.progressSource?.progress?.observe(
                appState.activity,
                EventCallback(
                    TimeoutCallback(thresholdPercent = splashThreshold, splashDurationInMs, appState),
                    4
                )
            )

        }

    }

}
