package app.events

import android.webkit.WebView
import com.web2native.web_view.CustomWebViewContainer

// Runs after a web view's slide-out animation; kind 0: takes the web view out of its container
class ContainerAction(val container: CustomWebViewContainer, val view: WebView, val kind: Int) : Runnable {
    override fun run() {
        container.removeView(view)
    }
}
