/*
 * Composes a Box-style layout node whose modifier chains the base modifier, an animated pointer
 * modifier with a pixel threshold, a remembered semantics block and a remembered pointer-input
 * handler, then places the content inside it.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

class PointerBoxContent(
    val baseModifier: Modifier,
    val stateHolder: PointerStateHolder,
    val packedValue: Long,
    val amount: Float,
    val threshold: Float,
    val content: ContentHolder
) : (Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val changed = p2
        // Runs unless the low two bits of changed equal 2, which marks the arguments as unchanged;
        // bit 0 goes to the composer as flags.
        if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {

            val pointerState = PointerHelper.animatedValue(packedValue, amount, composer)
            val density = composer.consume(LocalDensity)
            // threshold is in dp and is converted with the current density, for example 8 dp at
            // density 2 gives 16 px.
            val thresholdPx = with(density) { Dp(threshold).toPx() }
            val combined = PointerHelper.pointerModifier(baseModifier, stateHolder, pointerState, thresholdPx)
            // Remembered slots are read in a fixed order on each composition; this first one
            // creates the semantics block only while the slot is still Empty.
            var pointerInputModifier = composer.rememberedValue()
            if (pointerInputModifier == Composer.Empty) {
                pointerInputModifier = PointerHandlerFactory(5)
                composer.updateRememberedValue(pointerInputModifier)
            }
            var withPointer = combined.semantics(false, pointerInputModifier as SemanticsPropertyReceiver.() -> Unit)

            // The second slot keeps PointerNoOp so that pointerInput receives the same handler
            // object on every recomposition.
            var handler = composer.rememberedValue()
            if (handler == Composer.Empty) {
                handler = PointerNoOp
                composer.updateRememberedValue(handler)
            }
            val withInput = withPointer.pointerInput(Unit, handler as PointerInputEventHandler)
            var materialized = withInput

            // inline Box layout node
            val boxMeasurePolicy = BoxLayoutKt.measurePolicy(Alignment.TopStart, true)
            val currentCompositeKeyHash = composer.compoundKeyHash
            var compositionLocalMap = composer.currentCompositionLocalMap

            val modifier = ComposeUtilsKt.materialize(composer, materialized)

            // A new node is created when inserting into the composition; otherwise the existing
            // node at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHashBlock = ComposeUiNode.SetCompositeKeyHash
            // In the third remembered slot, the key hash is applied only on insertion or when it
            // differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != Integer.valueOf(currentCompositeKeyHash)) {
                composer.updateRememberedValue(currentCompositeKeyHash)
                composer.apply(currentCompositeKeyHash, setCompositeKeyHashBlock)
            }
            Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            // Nothing changed, so the previously composed node and remembered values are kept.
            composer.skipToGroupEnd()
        }
    }
}
