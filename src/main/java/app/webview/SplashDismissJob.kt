package app.webview

import app.network.WebPageState
import kotlinx.coroutines.delay

/**
 * Waits for the given time while the splash is still pending, then dismisses it if the
 * current destination is still "splashScreen" and stops observing the page progress.
 */
suspend fun SplashDismissJob(
    customReadyTimeout: Long,
    appState: WebPageState
) {

    if (!PageComposables.splashPending) return
    delay(customReadyTimeout)
    val navController = appState.navController
    val currentEntry = navController?.currentBackStackEntry
    val currentRoute = if (navController != null && currentEntry != null) currentEntry.destination.route else null
    if (currentRoute == "splashScreen" && PageComposables.splashPending) {
        PageComposables.splashPending = false
        PageComposables.dismissSplash(appState)

        appState.progressSource?.progress?.removeObservers(appState.activity)
    }
}
