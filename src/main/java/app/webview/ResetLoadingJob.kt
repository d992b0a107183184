package app.webview

import O.d1_2
import app.network.WebPageState
import androidx.compose.runtime.MutableState

/**
 * Runs the sheet state's suspending transition, then sets the given flag back to false.
 */
suspend fun ResetLoadingJob(
    sheetState: d1_2,
    appState: WebPageState,
    onDismissState: MutableState<Boolean>
) {
    sheetState.c()
    PageComposables.setStateValue(onDismissState, false)
}
