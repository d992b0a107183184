@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.network.WebPageState
import androidx.compose.runtime.MutableState

/**
 * Runs the sheet state's suspending transition, then sets the given flag back to false.
 */
suspend fun HideSheetJob(
    sheetState: SheetState,
    appState: WebPageState,
    onDismissState: MutableState<Boolean>
) {
    sheetState.hide()
    PageComposables.setStateValue(onDismissState, false)
}
