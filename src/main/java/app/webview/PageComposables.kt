package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.network.SplashScreenContent
import app.network.WebPageState
import app.window.WindowStyler

/**
 * The screens' shared composables and state: the splash route, its end and the move to the main screen.
 */
object PageComposables {

    // The splash still waits for its end (the timer or the page progress)
    var splashPending: Boolean = true

    // Set when the splash content has left the screen
    var ready: Boolean = false

    /**
     * The splash route: the splash content, replaced by the main screen once the splash ends.
     */
    @Composable
    fun splashScreen(state: WebPageState) {
        SplashScreenContent(state)

        LaunchedEffect(Unit) {
            ShowMainScreenJob(state, state.activity)
        }
    }

    // Ends the splash: the ready signal lets ShowMainScreenJob go on
    fun dismissSplash(state: WebPageState) {
        state.readySignal.complete(true)
    }

    // Replaces the splash with the main screen
    fun showMainScreen(state: WebPageState) {
        state.navController?.navigate("mainScreen") {
            popUpTo("splashScreen") { inclusive = true }
        }
    }

    // Colours the status and navigation bars through the window flags
    fun applyBars(state: WebPageState, statusBarColor: String, navBarColor: String, darkIcons: Boolean) {
        WindowStyler.styleWindowTransparent(state.activity, statusBarColor, navBarColor, darkIcons)
    }

    fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
