/*
 * Shows the splash Lottie animation inside an AndroidView and stops composing it once a remembered
 * failure flag is true. SplashAnimation builds the LottieAnimationView in the view factory and
 * passes it, both states, the playback setting and a font delegate to SplashAnimationLambda, whose
 * case 0 configures and returns the view; playback starts only after that setup. The JSON comes
 * from a saved file path when readable, else from the bundled raw resource.
 */
package app.webview

import app.listeners.FailureListenerLambda
import app.listeners.UpdateListenerLambda
import app.network.WebPageState
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.web2native.R
import java.io.File
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The splash's Lottie animation (splash type WITH_ANIMATION), left out once it fails to load.
 */
@Composable
fun SplashAnimation(pageState: WebPageState) {
    // Both states survive recomposition and go to the Lottie listeners; once failed is true the
    // AndroidView below leaves the composition and is not built again.
    val failed = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0f) }
    if (!failed.value) {
        AndroidView(
            factory = { context ->
                val animation = LottieAnimationView(context)
                val view = SplashAnimationLambda(
                    animation, animation, pageState.appConfig?.splash?.videoPlayBack, pageState,
                    SplashFontAssetDelegate(), context, failed, progress
                ).invoke(context) as View
                animation.playAnimation()
                view
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Fields are typed Any? and cast back in invoke; the public constructor always sets caseNumber 0,
 * and any other case returns Unit instead of a view.
 */
class SplashAnimationLambda private constructor(
    val caseNumber: Int,
    val animation: Any?,
    val view: Any?,
    val repeatMode: String?,
    val config: Any?,
    val fontDelegate: Any?,
    val context: Any?,
    val failureCallback: MutableState<Boolean>,
    val updateCallback: MutableState<Float>,
) : (Any?) -> Any? {

    constructor(
        animation: LottieAnimationView,
        view: View,
        repeatMode: String?,
        config: WebPageState,
        fontDelegate: SplashFontAssetDelegate,
        context: Context,
        failureCallback: MutableState<Boolean>,
        updateCallback: MutableState<Float>,
    ) : this(0, animation, view, repeatMode, config, fontDelegate, context, failureCallback, updateCallback)

    override fun invoke(p1: Any?): Any? {
        when (caseNumber) {
            0 -> {
                // AndroidView factory that configures the splash Lottie animation
                val animation = this.animation as LottieAnimationView
                val view = this.view as View
                val config = this.config as WebPageState
                val fontDelegate = this.fontDelegate as SplashFontAssetDelegate
                val context = this.context as Context
                // Only the exact string ONE_TIME gives repeatCount 0, a single play; null or any
                // other value loops forever.
                animation.repeatCount = if (repeatMode == "ONE_TIME") 0 else LottieDrawable.INFINITE
                // FIT_XY needs both a smallest width of at least 600dp and applySizeForTab true: a
                // 720dp tablet with the flag null still gets CENTER_INSIDE, as does a 411dp phone
                // with it true.
                animation.scaleType = if (context.resources.configuration.smallestScreenWidthDp >= 600 &&
                    config.appConfig?.applySizeForTab == true
                ) {
                    ImageView.ScaleType.FIT_XY
                } else {
                    ImageView.ScaleType.CENTER_INSIDE
                }
                animation.setFontAssetDelegate(fontDelegate)
                animation.imageAssetsFolder = "lottie_animation_asset_w2n"

                // The saved path wins only when the ota_splash key is set in app_prefs and canRead
                // is true; a missing key, missing file or unreadable file uses the bundled
                // splash_screen resource.
                val otaSplashPath =
                    context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString(
                        "ota_splash", null
                    )
                if (otaSplashPath != null && File(otaSplashPath).canRead()) {
                    val json = File(otaSplashPath).readText()
                    animation.setAnimationFromJson(json, null)
                } else {
                    animation.setAnimation(R.raw.splash_screen)
                }

                animation.setFailureListener(FailureListenerLambda(failureCallback))
                animation.addAnimatorUpdateListener(UpdateListenerLambda(updateCallback))
                return view
            }

            // kind 1, a library grid builder, stays out of the build: SplashAnimationLambdaGrid.kt
        }
        return Unit
    }
}
