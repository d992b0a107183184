package app.webview

import app.grid.GridItemContentLambda
import app.grid.ListIndexLambda
import app.listeners.FailureListenerLambda
import app.listeners.UpdateListenerLambda
import app.network.WebPageState
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.web2native.MainActivity
import com.web2native.R
import java.io.File
import R.Y_2

class SplashAnimationLambda private constructor(
    val caseNumber: Int,
    val animation: Any?,
    val view: Any?,
    val repeatMode: String?,
    val config: Any?,
    val fontDelegate: Any?,
    val context: Any?,
    val failureCallback: Y_2,
    val updateCallback: Y_2,
) : (Any?) -> Any? {

    constructor(
        animation: LottieAnimationView,
        view: View,
        repeatMode: String?,
        config: WebPageState,
        fontDelegate: SplashFontAssetDelegate,
        context: Context,
        failureCallback: Y_2,
        updateCallback: Y_2,
    ) : this(0, animation, view, repeatMode, config, fontDelegate, context, failureCallback, updateCallback)

    constructor(
        items: List<*>,
        repeatMode: String?,
        label: String?,
        activity: MainActivity,
        callback: Function1<*, *>,
        action: Function0<*>,
        failureCallback: Y_2,
        updateCallback: Y_2,
    ) : this(1, items, label, repeatMode, activity, callback, action, failureCallback, updateCallback)

    override fun invoke(p1: Any?): Any? {
        when (caseNumber) {
            0 -> {
                // AndroidView factory that configures the splash Lottie animation
                val animation = this.animation as LottieAnimationView
                val view = this.view as View
                val config = this.config as WebPageState
                val fontDelegate = this.fontDelegate as SplashFontAssetDelegate
                val context = this.context as Context
                animation.repeatCount = if (repeatMode == "ONE_TIME") 0 else LottieDrawable.INFINITE
                animation.scaleType = if (config.appConfig().splashConfig?.isTablet == true &&
                    config.appConfig().applySizeForTab == true
                ) {
                    ImageView.ScaleType.FIT_XY
                } else {
                    ImageView.ScaleType.CENTER_INSIDE
                }
                animation.setFontAssetDelegate(fontDelegate)
                animation.imageAssetsFolder = "lottie_animation_asset_w2n"

                val otaSplashPath =
                    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString(
                        "ota_splash", null
                    )
                if (otaSplashPath != null) {
                    val json = File(otaSplashPath).readText()
                    animation.setAnimationFromJson(json, null)
                } else {
                    animation.setAnimation(R.raw.splash_screen)
                }

                animation.setFailureListener(FailureListenerLambda(2, config, failureCallback))
                animation.addAnimatorUpdateListener(UpdateListenerLambda(1, updateCallback))
                return view
            }

            else -> {
                // LazyVerticalGrid content: one grid item per list entry
                val items = this.animation as List<*>
                val label = this.view as String?
                val activity = this.config as MainActivity
                val callback = this.fontDelegate as Function1<*, *>
                val action = this.context as Function0<*>
                val scope = p1 as F.g
                val size = items.size
                val itemType = ListIndexLambda(0, items)
                val itemContent = GridItemContentLambda(
                    items, repeatMode, label, activity, callback, action, failureCallback, updateCallback
                )
                val content = b0.e_2(-1117249557, itemContent, true)
                scope.c.a(size, F.f_2(F.g.d, itemType, content))
                return Unit
            }
        }
    }
}
