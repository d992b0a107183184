package app.network

import android.view.WindowInsets
import app.screen.ScreenController
import kotlinx.coroutines.CoroutineScope

// Shows the status bar again (InsetsLambda kind 1, when the bar is not to be hidden)
fun ScreenStatusRoutine(controller: ScreenController): suspend CoroutineScope.() -> Unit = {
    controller.state.insetsController?.show(WindowInsets.Type.statusBars())
}
