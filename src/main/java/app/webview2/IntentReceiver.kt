/*
 * Receives broadcasts and, depending on a config flag, either parses and handles the intent at
 * once or stores it as pending and passes the current URL, if one is set, to the callback.
 */
package app.webview2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import callbacks.StringCallback

class IntentReceiver(
    val state: LocationSource,
    val callback: StringCallback
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // appConfig must be non-null, or the !! makes onReceive throw.
        if (state.dataHolder.appConfig!!.handleIntentsImmediately == true) {
            val parsed = state.parseIntent(intent)
            state.handleIntent(parsed)
        } else {
            state.pendingIntent = intent
            state.currentUrl?.let { callback(it) }
        }
    }
}
