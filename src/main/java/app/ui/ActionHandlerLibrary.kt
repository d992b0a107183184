package app.ui
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.config.UrlHolder
import app.network.DispatchRunnable
import app.network.WebPageState
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Library branches of ActionHandler, kept apart from the app's kinds, with the
// class's fields: Compose internals (anchored-draggable settle and placement, saveable registry entries,
// DisposableEffect observers, animation state sync, scroll and fling dispatch). They stay outside the
// build; the app's kinds (1 and 4) are in ActionHandler.kt.
class ActionHandler : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(label: String, scope: CoroutineScope, target: ActionHandlerHolder) {
        kind = 2
        second = label
        first = scope
        third = target
    }

    constructor(lastValue: Ref.FloatRef, scrollScope: FlingHolder, velocity: Ref.FloatRef, owner: FlingOwner) {
        kind = 11
        first = lastValue
        second = scrollScope
        third = velocity
    }

    constructor(node: ScrollHolder, request: ScrollRequest, job: Job, scrollScope: ScrollHolder2) {
        kind = 10
        first = node
        second = job
        third = scrollScope
    }

    override fun invoke(p1: Any?): Any? {
        var s = kotlin.Unit

        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val loader = second as PageLoader
                val action = third as () -> Unit
                val target = p1 as Float
                scope.launch(block = SettleCoroutine(loader, target))
                    .invokeOnCompletion(LoaderCallback(loader, action, 1))
            }

            2 -> {
                val label = second as String
                val scope = first as CoroutineScope
                val target = third as ActionHandlerHolder
                val receiver = p1 as ResultHolder

                val runnable = DispatchRunnable(8, scope, target)
                receiver.set(LocalistHolder.actionKey, PendingAction(label, runnable))
            }

            3 -> {
                val scope = first as LayoutHolder
                val state = second as MeasureHolder
                val placeable = third as PlaceableHolder
                val placement = p1 as MeasureResultHolder
                val metrics = if (scope.isLookingAhead())
                    state.draggableState.anchors().positionOf(state.draggableState.targetValueState.value)
                else state.draggableState.requireOffset()
                val x = if (state.orientation == Orientation.Horizontal) metrics else 0f
                val y = if (state.orientation == Orientation.Vertical) metrics else 0f
                placement.motionFrameOfReferencePlacement = true
                MeasureResultHolder.place(placement, placeable, x.roundToInt(), y.roundToInt())
                placement.motionFrameOfReferencePlacement = false
            }

            5 -> {
                val owner = first as LifecycleOwner
                val effect = second as DisposableHolder
                val callback = third as (Any?) -> Any?

                val resultRef = Ref.ObjectRef<Any?>()
                val observer = ObserverAdapter(effect, resultRef, callback)
                owner.lifecycle.addObserver(observer)
                return (ObserverDisposable(owner, observer, resultRef, 0))
            }

            6 -> {
                val liveData = first as LiveData<Any?>
                val owner = second as LifecycleOwner
                val state = third as MutableState<Any?>

                val observer = ObserverHolder(state)
                liveData.observe(owner, observer)
                return (ObserverRemover(6, liveData, observer))
            }

            7 -> {
                val holder = first as MapHolder
                val value = second
                val entry = third as RegistryEntry

                val entries = holder.entries
                require(!entries.contains(value)) { "Key $value was used multiple times " }

                holder.savedValues.remove(value)
                entries.put(value, entry)
                return (ObserverDisposable(holder, value, entry, 1))
            }

            8 -> {
                val list = first as ListHolder
                val value = second as KeyHolder
                val owner = third

                list.add(value)
                return (ObserverDisposable(owner, value, list, 2))
            }

            9 -> {
                val holder = first as StateHolder
                val animationState = second as StateHolder2
                val changed = third as Ref.BooleanRef
                val entry = p1 as StateEntry

                AnimationHelper.syncState(entry, holder.animationState)
                val current = entry.valueState.value

                val clamped = holder.clamp(current)
                if (clamped != current) {
                    holder.animationState.valueState.value = clamped
                    animationState.valueState.value = clamped
                    entry.cancelAnimation()
                    changed.element = true
                }
            }

            10 -> {
                val node = first as ScrollHolder
                val job = second as Job
                val scrollScope = third as ScrollHolder2
                val f = p1 as Float

                val multiplier = if (node.reverseDirection) 1f else -1f
                val adjusted = f * multiplier

                val logic = node.scrollLogic
                val maxSpeed = logic.reverseIfNeeded(logic.toOffset(adjusted))
                val unusedSpeed = logic.reverseIfNeeded(
                    scrollScope.logic.dispatchScroll(scrollScope.logic.outerScope, maxSpeed, 1)
                )
                val consumedSpeed = logic.toFloat(unusedSpeed) * multiplier
                if (abs(consumedSpeed) < abs(f)) {
                    job.cancel(
                        CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumedSpeed < $f)",
                            null
                        )
                    )
                }
            }

            else -> {
                val lastValue = first as Ref.FloatRef
                val scrollScope = second as FlingHolder
                val velocity = third as Ref.FloatRef
                val entry = p1 as StateEntry

                val delta = (entry.valueState.value as kotlin.Number).toFloat() - lastValue.element
                val consumed = scrollScope.scrollBy(delta)
                lastValue.element = (entry.valueState.value as Number).toFloat()
                velocity.element = (entry.converter.fromVector(entry.velocityVector) as Number).toFloat()
                if (abs(delta - consumed) > 0.5f) {
                    entry.cancelAnimation()
                }
            }
        }
        return s
    }
}
