/*
 * Subclasses WebChromeClient to hold per-instance state: a main-looper handler, a nullable origin,
 * two empty lists and a nullable resource list.
 */
package app.network

import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import java.util.ArrayList

class WebChromeHandler(private val dataObject: WebPageState) : WebChromeClient() {
    /**
     * Runnables posted here run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var requestOrigin: String? = null
    private val fileCallbacks: ArrayList<Any> = arrayListOf()
    private val permissionCallbacks: ArrayList<Any> = arrayListOf()
    var requestedResources: List<Any>? = null
    private val resources = PageSection()
}
