package app.webview

import app.network.WebPageState

/**
 * Page progress observer of the splash: once the progress reaches [thresholdPercent] while the
 * splash is still pending, the splash ends and the progress is no longer observed.
 */
class TimeoutCallback(
    private val thresholdPercent: Double,
    private val appState: WebPageState
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        if (progress >= thresholdPercent && PageComposables.splashPending) {
            PageComposables.splashPending = false
            PageComposables.dismissSplash(appState)

            appState.progressSource?.progress?.removeObservers(appState.activity)
        }
    }
}
