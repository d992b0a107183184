package app.toggle

import androidx.compose.runtime.mutableStateOf

// The page's toggle that BridgeTask kinds 10 and 17 switch off and on
class ToggleModel {
    val toggleState = mutableStateOf(false)
}

// Holds the toggle's model (WebPageState.toggleHolder)
class ToggleHolder(var state: ToggleModel? = null)
