package app.webview

import android.os.Build
import androidx.lifecycle.Observer
import app.config.ConnectData
import app.network.WebPageState
import app.ui.applyLegacySystemBarColors
import app.ui.applySystemBarColors

/**
 * Applies the item's background color to the system bars and re-applies it on every
 * configuration change. API 30+ uses the newer path unless the config asks for the legacy one.
 */
internal suspend fun WebPageState.PermissionSetup(item: ConnectData) {
    if (appConfig().legacySystemBars != true && Build.VERSION.SDK_INT >= 30) {
        applySystemBarColors(item.backgroundColor!!, item.backgroundColor!!, activity, 8)
        configurationSource?.configuration?.let { configuration ->
            val handler = ConfigChangeHandler(item, this)
            configuration.observe(activity, Observer { handler(it) })
        }
    } else {
        applyLegacySystemBarColors(hostActivity, item.backgroundColor!!, item.backgroundColor!!, true)
        configurationSource?.configuration?.let { configuration ->
            val handler = ConfigChangeHandler(this, item)
            configuration.observe(activity, Observer { handler(it) })
        }
    }
}
