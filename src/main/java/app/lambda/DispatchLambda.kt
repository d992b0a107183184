/*
 * Runs one of two callbacks picked by kind: kind 2 reacts to a page finishing loading by picking
 * ad placements for its URL, and kind 4 forwards a JSON result to the native bridge and logs it in
 * the web page. For kind 2, placements are read from the bundled config once and cached on the ad
 * manager. Each load then clears the ad containers, matches cached placements against the current
 * URL and either sets the banner position or posts a delayed AdTask. Any other kind returns Unit
 * without doing anything.
 */
package app.lambda

import app.ads.AdTask
import app.ads.ProgressListener
import app.config.AdDatum
import app.config.AppConfig
import app.config.AppConfigLoader
import app.network.NativeBridge
import app.network.JsCommandRunnable
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONObject

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * The extra argument is accepted but dropped.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> {
            val screen = (target as ProgressListener).screen
            val progress = value as Int?
            if (progress != null && progress == 100) {
                val url = screen.webView?.url ?: ""
                val matched = ArrayList<AdDatum?>()
                val ad = screen.adManager
                if (ad != null) {
                    with(ad.screen) {
                        bannerContainer?.removeAllViews()
                        overlayContainer?.removeAllViews()
                    }
                    // Placements load only while null, so a missing asset or a thrown exception
                    // leaves them null and the next finished page tries again.
                    if (ad.placements == null) {
                        try {
                            val jsonString = AppConfigLoader.readAssetConfig(ad.screen.activity)

                            if (jsonString != null) {
                                // ignoreUnknownKeys lets config keys without a matching property
                                // pass, and the nullable serializer accepts a JSON null.
                                ad.placements =
                                    Json { ignoreUnknownKeys = true }.decodeFromString(
                                        AppConfig.serializer().nullable, jsonString)
                                        ?.admobAds?.data
                            }
                            ad.placements?.forEach {
                                // A null pageMode or urlPattern is stored as the text "null",
                                // since toString on a null receiver returns that string.
                                ad.pageModes.add(it?.pageMode.toString())
                                ad.urlPatterns.add(it?.urlPattern.toString())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // placements whose URL pattern fits the loaded page
                    ad.placements?.forEach {
                        if (it != null) {
                            // Placements without a URL pattern are skipped.
                            val pattern = it.urlPattern ?: return@forEach
                            val p = Pattern.compile(pattern,
                                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                            if (it.pageMode == "MULTIPLE_PAGE" && p.matcher(url).find() || p.matcher(url).matches()) {
                                matched.add(it)
                            }
                        }
                    }
                }
                val results = matched.filter {
                    when (it?.type) {
                        "BANNER" -> true
                        "FULLSCREEN" -> true
                        "REWARD" -> true
                        else -> false
                    }
                }
                val manager = screen.adManager
                if (manager != null) {
                    val handler = manager.handler
                    // Placements act in config order, so with several banners the last one's
                    // position wins.
                    if (results.isNotEmpty()) results.forEachIndexed { _, placement ->
                        if (placement != null) {
                            val adId = placement.adId

                            if (adId != null) {
                                val adType = placement.type ?: "BANNER"
                                val position = placement.position ?: "BOTTOM"
                                val delay = placement.delaySeconds ?: 0
                                val params = JSONObject().put("adId", adId).toString()
                                when (adType) {
                                    "BANNER" -> {
                                        // Banners only record their position here; no task is
                                        // posted.
                                        manager.bannerPosition = position
                                    }
                                    "FULLSCREEN" -> {
                                        if (manager.bannerPosition == null) manager.bannerPosition = "BOTTOM"
                                        // delaySeconds becomes milliseconds, so 5 posts the task
                                        // after 5000 ms.
                                        handler.postDelayed(AdTask(manager, params, 0), (delay * 1000).toLong())
                                    }
                                    "REWARD" -> {
                                        if (manager.bannerPosition == null) manager.bannerPosition = "BOTTOM"
                                        handler.postDelayed(AdTask(manager, params, 1), (delay * 1000).toLong())
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Unit
        }
        4 -> (target as NativeBridge).run {
            val data = (value as JSONObject).also {
                sendResult(it)
            }
            // JSONObject.toString yields JSON text, which reads as an object literal inside the
            // script.
            val call = "javascript:console.log($data);"
            // The log script runs on the UI thread, and only while the bridge state holds a
            // WebView.
            if (state.webView != null) activity.runOnUiThread(JsCommandRunnable(this, call, 14))
            Unit
        }
        // the library kinds (and kind 3, which nothing creates) are in DispatchLambdaLibrary.kt
        else -> Unit
    }
}
