/*
 * Stores each pair's first float as the page offset and in the shared ref, and the second as the
 * velocity.
 */
package app.ui

import kotlin.jvm.internal.Ref

class FloatPairHandler(
    val page: PageHolder,
    val ref: Ref.FloatRef,
    val kind: Int
) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        val state = page.state
        state.offset.floatValue = p1
        state.velocity.floatValue = p2
        ref.element = p1
    }
}
