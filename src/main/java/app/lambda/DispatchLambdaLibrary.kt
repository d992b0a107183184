package app.lambda

// Library branches of DispatchLambda, kept apart from the app's kinds: Compose
// internals (lazy grid and list item lookup and scroll dispatch, pager scroll, item placement, effect and sheet
// disposal, saveable checks, semantics, recomposer shutdown, snapshot flow subscriptions, font resolving,
// animated scale), kotlinx-serialization's descriptor names, a disk cache's error flag, WorkManager and Room's
// SQLite plumbing. With them, app kind 3 (a found URL loaded in the page): nothing creates it, and its
// UrlListener and BrowserNavigation are declared nowhere. They stay outside the build; the app's kinds
// (2 and 4) are in DispatchLambda.kt.

import android.app.Dialog
import android.content.res.Configuration

import androidx.lifecycle.I_2
import androidx.room.D_2
import androidx.room.L_2
import androidx.room.T_2
import androidx.room.a_2
import androidx.room.b_2
import androidx.work.impl.utils.PreferenceUtils

import anim.AnimatedValue

import browser.AdTask
import browser.JsBridge
import browser.ProgressListener
import browser.UiRunnable
import browser.UrlListener

import cache.DiskCache

import callbacks.ActionLambda

import checks.Failures

import collection.WatchSet

import descriptors.TypeDescriptor

import flow.EventChannel

import graphics.LayerScope

import home.HomeController

import layout.LayerBlock
import layout.LayoutPlaceable
import layout.PlacingScope

import lazylist.ListItemProvider
import lazylist.ListLayoutResult
import lazylist.ListScrollState

import material.ModalDialog
import material.ScaleMath
import material.SheetHolder

import model.AdPlacement
import app.config.AppConfig
import model.ShownAd

import node.Nodes

import pager.MeasuredItem
import pager.PageScroller

import properties.PropertyReceiver

import runtime.ChangeRecorder
import runtime.IntValueHolder
import runtime.RecomposeLoop
import runtime.RecomposeState
import runtime.RuntimeChecks
import runtime.SnapshotSubscriptions

import saveable.SaveRegistry

import semantics.ParentSemanticsNode

import serializers.SerializerUtils

import setup.SetupLambda

import shared.DisposeAction
import shared.EffectHolder
import shared.EffectHost

import sqldriver.SqlStatement

import sqlite.SqlDatabase

import support.BrowserNavigation
import support.JsonFactory

import text.FontRequest
import text.FontResolver

import unit.Direction
import unit.OffsetMath

import util.CommonUtils

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import kotlin.math.abs

import org.json.JSONObject

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (target as GridItemProvider).resolve(p0 as Int, (target as GridItemProvider).defaultValue)
        1 -> with(target as GridScrollState) {
            var delta = -(p0 as Float)
            if (delta < 0f && !canScrollForward() || delta > 0f && !canScrollBackward()) {
                delta = 0f
            } else {
                if (!(abs(pendingScroll) <= 0.5f)) Failures.illegalState("entered drag with non-zero pending scroll")
                hasScrolled = true
                pendingScroll += delta
                if (abs(pendingScroll) > 0.5f) {
                    val pixels = pendingScroll
                    val roundedDelta = Math.round(pixels)
                    var result: GridLayoutResult? = (layoutState.value as GridLayoutResult).withScrollDelta(roundedDelta, !isLookingAhead)
                    if (result != null) {
                        val current = approachLayout
                        if (current != null) {
                            val approachResult = current.withScrollDelta(roundedDelta, true)
                            if (approachResult != null) {
                                approachLayout = approachResult
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        applyLayout(result, isLookingAhead, true)
                        placementTrigger.value = Unit
                        notifyPrefetch(pixels - pendingScroll, result)
                    } else {
                        remeasurement?.forceRemeasure()
                        notifyPrefetch(pixels - pendingScroll, currentLayout())
                    }
                }
                // whatever could not be consumed is handed back to the caller
                if (!(abs(pendingScroll) <= 0.5f)) {
                    delta -= pendingScroll
                    pendingScroll = 0f
                }
            }
            -delta
        }
        3 -> {
            val listener = target as UrlListener
            val foundUrl = p0 as String
            listener.screen.currentUrl = foundUrl
            BrowserNavigation.openUrl(listener.screen, foundUrl)
            Unit
        }
        5 -> (target as ListItemProvider).resolve(p0 as Int)
        6 -> with(target as ListScrollState) {
            var delta = -(p0 as Float)
            if (delta < 0f && !canScrollForward() || delta > 0f && !canScrollBackward()) {
                delta = 0f
            } else {
                if (!(abs(pendingScroll) <= 0.5f)) Failures.illegalState("entered drag with non-zero pending scroll")
                pendingScroll += delta
                if (abs(pendingScroll) > 0.5f) {
                    val pixels = pendingScroll
                    val roundedDelta = CommonUtils.roundToInt(pixels)
                    var result: ListLayoutResult? = (layoutState.value as ListLayoutResult).withScrollDelta(roundedDelta, !isLookingAhead)
                    if (result != null) {
                        val current = approachLayout
                        if (current != null) {
                            val approachResult = current.withScrollDelta(roundedDelta, true)
                            if (approachResult != null) {
                                approachLayout = approachResult
                            } else {
                                result = null
                            }
                        }
                    }
                    if (result != null) {
                        applyLayout(result, isLookingAhead, true)
                        placementTrigger.value = Unit
                        notifyPrefetch(pixels - pendingScroll, result)
                    } else {
                        remeasurement?.forceRemeasure()
                        notifyPrefetch(pixels - pendingScroll, currentLayout())
                    }
                }
                if (!(abs(pendingScroll) <= 0.5f)) {
                    delta -= pendingScroll
                    pendingScroll = 0f
                }
            }
            -delta
        }
        7 -> DisposeAction(0, target as EffectHost)
        8 -> DisposeAction(2, target as EffectHolder)
        9 -> (target as SaveRegistry?)?.canSave(p0) ?: true

        10 -> {
            val drawScope = p0 as PlacingScope
            val items = target as ArrayList<*>
            for (itemIndex in 0 until items.size) {
                val item = items[itemIndex] as MeasuredItem
                val placeables = item.placeables
                val usesLayer = item.usesLayer
                if (item.mainAxisPosition == Int.MIN_VALUE) {
                    Failures.illegalArgument("position() should be called first")
                }

                for (index in 0 until placeables.size) {
                    val placeable = placeables[index] as LayoutPlaceable
                    val offsets = item.offsets
                    val offsetIndex = index * 2
                    val textOffset = OffsetMath.plus(
                        (offsets[offsetIndex].toLong() shl 32) or (offsets[offsetIndex + 1].toLong() and 0xffffffffL),
                        item.visualOffset
                    )

                    if (usesLayer) {
                        PlacingScope.placeWithLayer(drawScope, placeable, textOffset)
                    } else {
                        val layer = LayerBlock.none
                        if (drawScope.direction() != Direction.Ltr && drawScope.parentWidth() != 0) {
                            // mirror the x offset for right-to-left layouts
                            val offset = drawScope.parentWidth() - placeable.width
                            PlacingScope.markPlaced(drawScope, placeable)
                            placeable.placeAt(OffsetMath.plus(
                                ((textOffset and 0xffffffffL).toInt().toLong() and 0xffffffffL)
                                        or ((offset - (textOffset shr 32).toInt()).toLong() shl 32),
                                placeable.offsetCorrection), 0f, layer)
                        } else {
                            PlacingScope.markPlaced(drawScope, placeable)
                            placeable.placeAt(OffsetMath.plus(textOffset, placeable.offsetCorrection), 0f, layer)
                        }
                    }
                }
            }
            Unit
        }

        11 -> with((target as PageScroller).state) {
            val delta = p0 as Float
            val pixels = CommonUtils.roundToInt(if (pageSize() != 0) delta / pageSize() else 0f)
            val page = coercePage((position.currentPage as IntValueHolder).current() + pixels)
            pageTracker.update(page)
            Unit
        }

        12 -> {
            val orientation = (target as Configuration).orientation
            Unit
        }

        13 -> (target as EventChannel).run {
            close(null)
            Unit
        }

        14 -> (target as AnimatedValue).run {
            val layer = p0 as LayerScope
            val progress = (value() as Number).toFloat()
            val scaled = ScaleMath.scaledSize(layer, progress)
            val base = ScaleMath.baseSize(layer, progress)
            layer.scale(if (base == 0f) 1f else scaled / base)
            layer.origin(ScaleMath.pivot)
            Unit
        }

        15 -> {
            val dialog: Dialog = target as ModalDialog
            dialog.show()
            DisposeAction(6, dialog)
        }

        16 -> DisposeAction(7, target as SheetHolder)

        17 -> with(target as PropertyReceiver) {
            val node = p0 as ParentSemanticsNode
            node.traversed = true
            node.properties.invoke(this)
            Nodes.invalidateSemantics(node)
            false
        }

        18 -> with(target as HomeController) {
            setReady(true)
            Unit
        }

        19 -> with(target as TypeDescriptor) {
            val i = (p0 as Int)
            elementName(i) + ": " + elementDescriptor(i).typeName()
        }

        20 -> with(target as ChangeRecorder) {
            recordRead(p0)
            Unit
        }

        21 -> with(target as RecomposeLoop) {
            val throwable = (p0 as Throwable?)
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(throwable)
            synchronized(stateLock) {
                val job = runnerJob
                if (job != null) {
                    state.updateState(null, RecomposeState.ShuttingDown)
                    job.cancel(cancellation)
                    workContinuation = null
                    job.onCompletion(ActionLambda(23, this@with, throwable))
                } else {
                    closeCause = cancellation
                    state.updateState(null, RecomposeState.ShutDown)
                }
            }
            Unit
        }

        22 -> with(target as SnapshotSubscriptions) {
            val current = subscriber!!
            if (subscriber != current) {
                RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }

            val workingSet = watchSet
            val workingObject = soleWatched
            if (workingSet == null) {
                if (workingObject == null) {
                    soleWatched = p0
                } else {
                    val newSet = WatchSet()
                    newSet.add(workingObject)
                    newSet.add(p0)
                    watchSet = newSet
                    soleWatched = null
                }
            } else {
                if (
                    workingObject != null
                ) {
                    RuntimeChecks.fail(
                        "workingSoleWatchedObject must be null when workingWatchSet is non-null"
                    )
                }

                workingSet.add(p0)
            }
            Unit
        }

        23 -> with(target as FontResolver) {
            val request = p0 as FontRequest
            request.run {
                resolve(FontRequest(null, weight, style, synthesis, extra)).value
            }
        }

        24 -> with(target as DiskCache) {
            hasErrors = true
            Unit
        }

        25 -> with(target as I_2) {
            l(PreferenceUtils.a(p0 as Long))
            Unit
        }

        26 -> {
            (target as D_2).run {
                g_2 = p0 as SqlDatabase
                Unit
            }
        }
        27 -> {
            (target as L_2).run {
                createOpenHelper(p0 as b_2)
            }
        }
        28 -> {
            (target as DispatchLambda).run {
                invoke(a_2(p0 as SqlStatement))
                Unit
            }
        }
        else -> {
            // binds every stored argument of the query to the statement
            (target as T_2).run {
                p0 as SqlStatement
                for (i in 1..r) {
                    when (q[i]) {
                        1 -> p0.bindNull(i)
                        2 -> p0.bindLong(i, m[i])
                        3 -> p0.bindDouble(n[i], i)
                        4 -> p0.bindText(i, requireNotNull(o[i]) { "Required value was null." })
                        5 -> p0.bindBlob(i, requireNotNull(p[i]) { "Required value was null." })
                    }
                }
                Unit
            }
        }
    }
}
