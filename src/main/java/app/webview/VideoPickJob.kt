@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.network.WebPageState

/**
 * Holds the upload sheet's state; [run] waits for the sheet to hide and then
 * resets [onDismissState] to false.
 */
class VideoPickJob(
    private val sheetState: SheetState,
    private val webState: WebPageState,
    private val onDismissState: MutableState<Boolean>,
) {
    suspend fun run() {
        sheetState.hide()
        PageComposables.setStateValue(onDismissState, false)
    }
}
