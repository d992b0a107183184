package app.webview2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.network.PageLinkHandler
import app.network.WebPageState
import app.screens.Screens
import app.webview.PageComposables

// A route of the NavHost (LivePreviewContent): 0 the splash, 2 the main screen, 4 the onboarding, 5 no
// internet; the other kinds wait in NavGraphRoutes.kt, outside the build
class NavGraphLambda(
  val host: WebPageState,
  val kind: Int,
) {

    @Composable
    operator fun invoke() {
        val state = host
        // Any kind not listed here draws nothing.
        when (kind) {
            0 -> PageComposables.splashScreen(state)
            2 -> PageComposables.homeScreen(state)
            5 -> {
                // Route 5 draws only when noInternet is true and noInternetData is set; otherwise
                // it shows nothing.
                if (state.appConfig?.noInternetData != null && state.appConfig?.noInternet == true) {
                    val noInternetData = state.appConfig?.noInternetData!!
                    // Keyed on state, so the handler is rebuilt only when the state object
                    // changes.
                    val cb = remember(state) { PageLinkHandler(state, 11) }
                    PageComposables.noInternetScreen(state, noInternetData, cb)
                }
            }
            4 -> {
                val act = state.activity
                // Create the callback on first composition or when the state changed
                val remembered = remember(state) { PageLinkHandler(state, 10) }
                Screens.onboardingScreen(state, act, remembered)
            }
        }
    }
}
