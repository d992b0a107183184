@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Runs the sheet state's suspending transition inside a coroutine.
 */
suspend fun ShowSheetJob(sheetState: SheetState) {
    sheetState.show()
}
