package app.sheet

import androidx.compose.runtime.mutableStateOf

/**
 * What a tap on the "Choose an action" sheet decided: a tap [close]s the sheet to further choices; an image or
 * video choice [complete]s it and [clear]s an earlier audio choice; the audio choice sets [audioChosen].
 */
class ActionSheetController {
    // False once a tap closed the sheet
    var open = true
        private set

    // True once an image or video capture was chosen
    var completed = false
        private set

    // True once the voice recorder was chosen
    val audioChosen = mutableStateOf(false)

    fun close() {
        open = false
    }

    fun complete() {
        completed = true
    }

    fun clear() {
        audioChosen.value = false
    }
}
