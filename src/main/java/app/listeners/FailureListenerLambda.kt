package app.listeners

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieListener

/**
 * Failure listener of the splash's Lottie view: marks the animation as failed.
 */
class FailureListenerLambda(private val failed: MutableState<Boolean>) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        failed.value = true
    }
}
