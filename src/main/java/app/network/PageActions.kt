/*
 * Wraps several page actions in one zero-argument function, where caseId picks the action run on
 * each invoke. Cases 0 and 1 return a new PageController or the Bluetooth adapter. The others act
 * on the host and return Unit.
 */
package app.network

import android.bluetooth.BluetoothManager
import android.content.Context

class PageActions(private val host: WebPageState, private val caseId: Int) : () -> Any? {

    /**
     * Only 0 to 4 have their own branch, so any other caseId, such as 7 or -1, runs the
     * back-navigation branch.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> PageController(host)
        1 ->  (host.activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).getAdapter()
        2 -> {
            host.connectHandlerUtil?.showConversation(host.activity)
            Unit
        }
        3 -> {
            if (host.webView?.canGoBack() == true) {
                host.webView?.goBack()
            } else {
                // With no web history, back clears both dialog flags instead of navigating.
                host.dialogHandler.isRefreshing.value = false
                host.dialogHandler.isOverlayShown.value = false
            }
            Unit
        }
        4 -> {
            host.auxiliaryState
            Unit
        }
        else ->  {
            // Nothing left to return to: close the activity
            if (host.navController?.previousBackStackEntry?.destination == null) {
                host.activity.finish()
            }
            // This pop still runs after finish() is called.
            host.navController?.popBackStack()
            Unit
        }
    }
}
