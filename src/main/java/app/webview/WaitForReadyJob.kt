package app.webview

import O.d1_2

/**
 * Runs the sheet state's suspending transition inside a coroutine.
 */
suspend fun WaitForReadyJob(sheetState: d1_2) {
    sheetState.f()
}
