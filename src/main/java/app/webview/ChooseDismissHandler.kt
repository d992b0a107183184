@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.network.WebPageState
import app.sheet.ActionSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Choose an action" sheet's cancel: the page's file input gets no file, and the sheet hides and closes.
 */
class ChooseDismissHandler(
    private val webViewState: WebPageState,
    private val scope: CoroutineScope,
    private val controller: ActionSheetController,
    private val onDismissState: MutableState<Boolean>,
    showVideoOption: MutableState<Boolean>,
    showImageOption: MutableState<Boolean>,
    private val sheetState: SheetState,
) : () -> Unit {
    override fun invoke() {
        controller.close()
        webViewState.fileChooser.deliver(null)
        scope.launch { HideSheetJob(sheetState, webViewState, onDismissState) }
    }
}
