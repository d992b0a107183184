/*
 * Runs a deferred action picked by an integer code: code 7 casts the target to the main activity
 * and restarts the app, and any other code returns null.
 */
package app.tasks

import android.content.Intent
import com.web2native.MainActivity

class DispatchTask(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> (target as MainActivity).let { activity ->
            // Relaunch the app in a fresh task, then kill the current process
            activity.dataObject.updateSheetActive.value = false
            val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            // Adding CLEAR_TASK to NEW_TASK makes the relaunched activity start a fresh task
            // instead of stacking on the old one.
            launch?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(launch)
            activity.finishAffinity()
            Runtime.getRuntime().exit(0)
            Unit
        }
        else -> null
    }
}
