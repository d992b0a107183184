package app.listeners

import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState

/**
 * Update listener of the splash's Lottie view: keeps the animation's progress (0 to 1).
 */
class UpdateListenerLambda(private val progress: MutableState<Float>) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progress.value = animation.animatedFraction
    }
}
