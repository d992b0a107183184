package app.webview

import androidx.compose.runtime.State
import app.network.WebPageState

/**
 * Runs when the web view's placement changes under the splash: once the page is placed, the splash's
 * content (its video too) has left, and the splash no longer watches the page's progress.
 */
internal suspend fun SplashVideoEffect(pageState: WebPageState, isPlaced: State<Boolean>) {
    if (isPlaced.value) {
        pageState.progressSource?.progress?.removeObservers(pageState.activity)
    }
}
