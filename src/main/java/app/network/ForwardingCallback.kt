/*
 * Forwards one value by kind: kind 0 loads it as a URL on the bound WebPageState, and any other
 * kind passes it as a Configuration to the bound observer's listener.
 */
package app.network

import android.content.res.Configuration
import app.binding.ScreenBinding
import app.orientation.ConfigurationObserver
import app.links.LinkRules
import app.web.loadUrl

class ForwardingCallback(private val binding: ScreenBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val url = value as String
                val screen = binding.screen as WebPageState
                // Both checks must pass, so a link LinkRules does not handle, or no connection,
                // drops the URL without loading it.
                if (LinkRules.isHandled(screen, url) && screen.networkController.isConnected()) {
                    loadUrl(screen, url)
                }
            }
            else -> {
                val configuration = value as Configuration?
                val observer = binding.observer as ConfigurationObserver?
                if (observer != null) {
                    observer.listener.onConfigurationChanged(configuration!!)
                }
            }
        }
    }
}
