package app.webview2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.network.WebPageState
import app.webview.SplashDismissJob

/**
 * Shows the live preview content on the background color and stores its
 * navigation controller on [state].
 */
@Composable
fun showLivePreview(state: WebPageState) {
    val navController = rememberNavController()
    // Read only on first composition, so later config changes don't reach launchState.
    val launchState = remember { mutableStateOf(state.appConfig?.IAP_LAUNCH_ACTIVITY?.value) }
    val totalMs = state.appConfig?.splashTiming ?: 0
    // Splash lasts at least 300 ms: a missing config or 120 gives 300, while 2000 stays 2000.
    val splashDelay = if (totalMs < 300) 300 else totalMs
    // Reassigned on each recomposition, but with the same remembered controller.
    state.navController = navController
    Surface(color = MaterialTheme.colorScheme.background) {
        LivePreviewContent(navController, state, splashDelay, launchState)
    }
}

/**
 * The app's screens, starting on the splash: each route shows a [NavGraphLambda] kind.
 */
@Composable
fun LivePreviewContent(
    navController: NavHostController,
    state: WebPageState,
    splashDelay: Int,
    launchState: MutableState<Boolean?>,
) {
    // However the splash ends, it ends after splashDelay at the latest
    LaunchedEffect(Unit) { SplashDismissJob(splashDelay.toLong(), state) }
    // The start route comes from state, so splashScreenTag must equal one of the routes registered
    // below.
    NavHost(navController, startDestination = state.splashScreenTag) {
        composable("splashScreen") { NavGraphLambda(state, 0)() }
        composable("mainScreen") { NavGraphLambda(state, 2)() }
        composable("noInternetScreen") { NavGraphLambda(state, 5)() }
        composable("onboardingScreen") { NavGraphLambda(state, 4)() }
    }
}
