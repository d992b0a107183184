package app.update

import app.network.WebPageState
import app.tasks.DispatchTask
import com.web2native.MainActivity

// The over-the-air update sheet's update button: restarts the app (DispatchTask kind 7)
class UpdateClickLambda(val activity: MainActivity, val state: WebPageState) : () -> Unit {
    override fun invoke() {
        DispatchTask(7, activity).invoke()
    }
}
