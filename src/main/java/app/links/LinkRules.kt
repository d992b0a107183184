package app.links

import android.net.Uri
import app.network.WebPageState

// Which links the app opens itself
object LinkRules {
    // A link on the configured website's host is the app's own
    fun isHandled(state: WebPageState, url: String): Boolean =
        Uri.parse(url).host == Uri.parse(state.appConfig?.websiteLink ?: "").host
}
