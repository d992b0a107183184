package app.network

// BridgeTask's menu kinds, moved here unchanged: they call the page menu's show() and setEnabled(), whose
// behaviour the code describes nowhere (nothing in the app creates or shows that menu). They stay outside
// the build; BridgeTask.kt holds the other kinds.
class BridgeTask(val bridge: NativeBridge, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            14 -> bridge.state.menu.show()
            15 -> bridge.state.menu.setEnabled(false)
        }
    }
}
