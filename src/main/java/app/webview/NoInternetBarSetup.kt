package app.webview

import android.os.Build
import android.view.WindowInsetsController
import androidx.lifecycle.Observer
import app.config.NoInternetData
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Applies the item's background color to the system bars and re-applies it on every
 * configuration change. API 30+ uses the newer path unless the config asks for the legacy one.
 */
internal suspend fun WebPageState.noInternetBarSetup(item: NoInternetData) {
    if (appConfig?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
        WindowStyler.styleWindow(item.bgColor!!, item.bgColor!!, activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        configuration.let { configuration ->
            val handler = ConfigChangeHandler(item, this)
            configuration.observe(activity, Observer { handler(it) })
        }
    } else {
        WindowStyler.styleWindowTransparent(activity, item.bgColor!!, item.bgColor!!, true)
        configuration.let { configuration ->
            val handler = ConfigChangeHandler(this, item)
            configuration.observe(activity, Observer { handler(it) })
        }
    }
}
