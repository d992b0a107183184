package app.actions

import app.ResultUtils

// A click action that captures nothing, chosen by its kind: 13 closes the over-the-air update sheet
// (its later button) through the current page state
class ClickActionLambda(val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 13) ResultUtils.currentPageState?.updateSheetActive?.value = false
    }
}
