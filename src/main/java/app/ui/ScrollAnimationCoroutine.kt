/*
 * Three-argument suspend lambda that animates the draggable offset from its current value to the
 * target position for the action, with a FloatPairHandler as the callback.
 */
package app.ui

import kotlin.jvm.internal.Ref

class ScrollAnimationCoroutine(
    val loader: PageLoader,
    val initialVelocity: Float,
    val spec: VelocityHolder
) : suspend (Any?, Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val pageState = p1 as PageHolder
        val accessor = p2 as TransitionHolder
        val input = p3 as ActionHolder

        val target = accessor.positionOf(input)
        // A NaN target means there is no position, so nothing animates.
        if (!target.isNaN()) {
            val velocityRef = Ref.FloatRef()
            val draggable = loader.draggableState
            val offset = draggable.offset
            val current = offset.floatValue
            // A NaN offset starts at 0; for example, NaN with a target of 300 animates from 0 to
            // 300.
            velocityRef.element = if (current.isNaN()) 0f else current
            val handler = FloatPairHandler(pageState, velocityRef, 0)
            AnimationHelper.animate(velocityRef.element, target, initialVelocity, spec, handler)
        }
    }
}
