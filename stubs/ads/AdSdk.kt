package ads

import android.app.Activity

// Stand-in for the mobile ads SDK (Google AdMob), which is not part of this app: it records the ads it is
// asked to show, as (type, ad unit id), and shows nothing.
object AdSdk {
    val shown = ArrayList<Pair<String, String>>()

    fun show(activity: Activity, type: String, adId: String) {
        shown.add(type to adId)
    }
}
