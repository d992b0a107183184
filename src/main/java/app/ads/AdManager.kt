package app.ads

import android.os.Handler
import android.os.Looper
import app.config.AdDatum
import app.network.WebPageState

// The page's ads by URL placement (DispatchLambda kind 2): the config's placements, read once, with their
// page modes and URL patterns; the banner's position; the handler that delays full-screen and rewarded ads
class AdManager(val screen: WebPageState) {
    var placements: List<AdDatum?>? = null
    val pageModes = ArrayList<String>()
    val urlPatterns = ArrayList<String>()
    val handler = Handler(Looper.getMainLooper())
    var bannerPosition: String? = null
}
