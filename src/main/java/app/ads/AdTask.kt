package app.ads

import ads.AdSdk
import org.json.JSONObject

// Asks the ad SDK to show a full-screen (kind 0) or rewarded (kind 1) ad; params is {adId}
class AdTask(val manager: AdManager, val params: String, val kind: Int) : Runnable {
    override fun run() {
        val adId = JSONObject(params).getString("adId")
        AdSdk.show(manager.screen.activity, if (kind == 0) "FULLSCREEN" else "REWARD", adId)
    }
}
