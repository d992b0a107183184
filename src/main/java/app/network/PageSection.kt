package app.network

import android.content.Context
import android.os.Build
import androidx.compose.runtime.Composable
import java.util.Locale

// A section of the page's screen
class PageSection {
    // What the section shows on the screen (WebPageParts: show)
    var content: @Composable () -> Unit = {}

    companion object {
        // Device values that custom request headers can name
        fun getDeviceInfo(context: Context): Map<String, Any?> {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return mapOf(
                "language" to Locale.getDefault().language,
                "model" to Build.MODEL,
                "osVersion" to Build.VERSION.RELEASE,
                "appId" to context.packageName,
                "appVersion" to packageInfo.versionName,
            )
        }
    }
}
