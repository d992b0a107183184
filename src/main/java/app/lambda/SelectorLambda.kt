package app.lambda

import anim.AnimationSpecs

import androidx.work.impl.model.WorkSpecDao_Impl

import shared.PrefetchRequest

import snapshots.SnapshotUtil

import sqldriver.SqlConnection

import transition.EnterEffects

/**
 * Dispatches on kind: each value from 0 to 3 picks a different action driven by offset, and any
 * other kind throws.
 */
class SelectorLambda(
    @JvmField val offset: Int,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Always builds kind 0.
     */
    constructor(state: GridScrollState, offset: Int) : this(offset, 0)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            with((p0 as PrefetchRequest)) {
                val currentSnapshot = SnapshotUtil.currentSnapshot()
                val previous = currentSnapshot?.readObserver()
                SnapshotUtil.restoreCurrent(currentSnapshot, SnapshotUtil.makeCurrent(currentSnapshot), previous)
                var nIterations = count
                // A count of -1 falls back to two calls, so offset 5 schedules 5 and 6.
                if (nIterations == -1) nIterations = 2
                // Schedules consecutive indices starting at offset.
                for (i in 0 until nIterations) schedule(offset + i)
            }
            Unit
        }
        1 -> {
            // Offset is passed straight through as the tween argument.
            EnterEffects.fade(AnimationSpecs.tween(offset))
        }

        2 -> {
            // p0 must be a SqlConnection, or the cast throws ClassCastException.
            WorkSpecDao_Impl.g(offset, p0 as SqlConnection)
        }

        3 -> {
            WorkSpecDao_Impl.C(offset, p0 as SqlConnection)
        }

        else -> {
            p0 as Int
            // The message reports offset as the missing index.
            throw IndexOutOfBoundsException("Collection doesn't contain element at index $offset.")
        }
    }
}
