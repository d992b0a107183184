package app.network

import app.control.Controller
import app.ref.ControllerRef

// Library branches of CacheClearTask, kept apart from the app's kinds: a
// controller's flags (app.control / app.ref). They stay outside the build; the app's kind 0 (the JS
// bridge's cache clearing) is in CacheClearTask.kt.
class CacheClearTask(val state: Any, val success: Boolean, val metadata: Boolean, val tag: Int) : Runnable {
    override fun run() {
        when (this.tag) {
            1 -> {
                Controller.updateFlags((this.state as ControllerRef).target as Controller, this.success, this.metadata)
            }
            else -> {
                ((this.state as ControllerRef).target as Controller).setFlags(this.success, this.metadata)
            }
        }
    }
}
