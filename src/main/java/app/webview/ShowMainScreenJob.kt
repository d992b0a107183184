/*
 * Suspends until the page reports readiness. Exceptions thrown while showing the main screen are
 * printed rather than propagated.
 */
package app.webview

import app.network.WebPageState
import com.web2native.MainActivity
import androidx.lifecycle.Lifecycle

// Waits for the ready signal, then opens the main screen directly or navigates to the "mainScreen" route.
suspend fun ShowMainScreenJob(
    appState: WebPageState,
    activity: MainActivity
) {

    // A false result ends the job with nothing shown or navigated.
    val ready = appState.readySignal.await()

    if (ready) {
        val navController = appState.navController

        if (appState.pendingNavigation == null) {
            try {
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    PageComposables.showMainScreen(appState)
                } else {
                    PageComposables.showMainScreen(appState)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With a pending navigation, the route change happens only when a nav controller
            // exists; otherwise the branch does nothing.
            if (navController != null) {
                navController.navigate("mainScreen")
            }
        }
    }

}
