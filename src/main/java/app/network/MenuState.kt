package app.network

import androidx.compose.runtime.mutableStateOf

// The page menu's state (WebPageState.menu): whether it is active; BridgeTask kind 12 turns it off
class MenuState {
    val activeState = mutableStateOf(false)
}
