package app.network

import android.content.res.Configuration
import app.binding.ScreenBinding
import app.orientation.ConfigurationObserver
import app.util.UrlUtils
import app.web.UrlLoader

class ForwardingCallback(private val binding: ScreenBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val url = value as String
                val screen = binding.screen as WebPageState
                if (UrlUtils.shouldHandleUrl(screen, url) && screen.networkController.isConnected()) {
                    UrlLoader.load(screen, url)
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
