/*
 * Bundles many unrelated one-argument callbacks into one class whose invoke switches on the kind l
 * and casts the captured value m and the argument o to the types each body needs. Kinds 0 to 2
 * forward work-status lookups, 4 and 5 render collection and map entries, 7 records the argument
 * in the current scope's value set under a lock, and 8 maps an entry's destination through the
 * captured m3.z_2. Kind 13 builds the drawing for a bordered outline from cached paths and
 * bitmaps, 14 applies a scroll delta with a fractional carry, and 17 copies styled attributes onto
 * an icon drawable. Every other kind, including 18 and above, reaches the final branch.
 */
package androidx.work.impl.utils

import R.e0_2

import W1.z_2

import Z1.d_2

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log

import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase

import c7.m_2

import f0.f_2

import g0.r
import g0.s_2

import java.io.IOException
import java.util.UUID
import java.util.regex.Pattern

import kotlin.math.ceil

import l0.g

import m3.p_2
import m3.u_2
import m3.w_2

import n.P0_2

import p0.B_2
import p0.F_2
import p0.G_2
import p0.P_2
import p0.i_2
import p0.k
import p0.q_2

import r0.h_2

import s.D_2

import u3.v_2

import v.A0_2
import v.j
import v.z0_2

import x.A_2
import x.C_2
import x.E_2
import x.s0_2
import x.y_2

import y.U0_2

// One callback class shared by several call sites; [l] selects which body runs.
class e_2(kind: Int, captured: Any?) : r7.c_2 {

    @JvmField
    val l: Int = kind

    /**
     * Holds a different type for each kind; the matching branch casts it, so pairing a kind with
     * the wrong captured value fails with ClassCastException only when invoke runs.
     */
    @JvmField
    val m: Any? = captured

    /**
     * The options argument is not stored; this constructor always produces kind 8 with the m3.z_2
     * as the captured value.
     */
    constructor(navigator: m3.z_2, options: w_2) : this(8, navigator)

    override fun invoke(o: Any?): Any? {
        return when (l) {
            // Kinds 0 to 2 pass a single id, a WorkQuery or a list of names to the matching
            // StatusRunnable function, together with the database given as the argument.
            0 -> StatusRunnable.f(m as UUID, o as WorkDatabase)
            1 -> StatusRunnable.c(m as WorkQuery, o as WorkDatabase)
            @Suppress("UNCHECKED_CAST")
            2 -> StatusRunnable.d(m as List<String>, o as WorkDatabase)
            3 -> {
                // Both holder parts get f(true) before c.c_2 is built from the scope and the
                // holder.
                val holder: J0.c_2 = m as c.e_2
                val scope = o as d_2
                (holder.a_3 as z_2).f(true)
                (holder.b as d.a_2).f(true)
                c.c_2(scope, holder, 0)
            }
            // The check uses identity (===), not equality, so only the collection object itself is
            // replaced by the placeholder. Any other element, even one equal to it, goes through
            // toString.
            4 -> if (o === (m as d7.a_2)) "(this Collection)" else o.toString()
            5 -> {
                val map = m as d7.e_2
                val entry = o as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are checked separately by identity against the map. An entry whose
                // value is the map itself prints as "k=(this Map)".
                val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                withKey.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
            6 -> {
                val filter: f_2? = (m as f0.d_2).n
                // With no filter set in n, every item passes.
                if (filter != null) filter.c(o) else true
            }
            7 -> {
                val observer = m as s_2
                // The whole update holds observer.g. Both observer.i and its b must be non-null
                // here, or the !! throws NullPointerException.
                synchronized(observer.g) {
                    val scopeMap: r = observer.i!!
                    val currentScope = scopeMap.b!!
                    val currentToken = scopeMap.d
                    var recordedValues = scopeMap.c
                    // The value set is created lazily on the first record for a scope and is
                    // registered in scopeMap.f under that scope. Later calls that see it in
                    // scopeMap.c then reuse the same set.
                    if (recordedValues == null) {
                        recordedValues = D_2()
                        scopeMap.c = recordedValues
                        scopeMap.f.m(currentScope, recordedValues)
                    }
                    scopeMap.b(o, currentToken, currentScope, recordedValues)
                }
                c7.z_2.a
            }
            8 -> {
                val navigator = m as m3.z_2
                val entry = o as m3.d_2
                val stateHolder = entry.s
                val destination: p_2? = entry.m
                // The result is null when the entry has no destination or when navigator.c returns
                // null for it. It is the same entry when c returns a destination equal to the old
                // one. Otherwise a new entry is built through navigator.b().b from the new
                // destination, using arguments produced by its d applied to the state holder's
                // a().
                if (destination != null) {
                    stateHolder.a()
                    val newDestination = navigator.c(destination)
                    if (newDestination != null) {
                        if (newDestination == destination) entry else navigator.b().b(newDestination, newDestination.d(stateHolder.a()))
                    } else null
                } else null
            }
            9 -> {
                val cache = m as m4.e_2
                // The IOException, possibly null, is ignored: any call marks the cache with w =
                // true.
                o as IOException?
                cache.w = true
                c7.z_2.a
            }
            10 -> {
                val context = m as Context
                val bundle = o as Bundle?
                val controller: u_2 = g.e(context)
                controller.d(bundle)
                controller
            }
            11 -> {
                val callback = m as r7.e_2
                val converterHolder = v.d_2.k_2
                val item = o as j
                // The two-argument callback gets item.e's current value and item.f converted by
                // the function held in v.d_2.k_2.n.
                callback.invoke(item.e.getValue(), (converterHolder.n as r7.c_2).invoke(item.f))
                c7.z_2.a
            }
            12 -> {
                val state = m as z0_2
                // The argument is not used; each call returns a fresh G.z_2(11, state).
                o as R.z_2?
                G.z_2(11, state)
            }
            13 -> {
                val node = m as E_2
                val scope = o as m0.c_2
                val width = node.C
                val result: C0.s_2
                // A border is built only when the scaled width scope.a() * node.C is non-negative
                // and o0.d_2.c of the size is positive. Otherwise the else branch at the end
                // returns a drawing built from A0_2(19).
                if (scope.a() * width >= 0.0f && o0.d_2.c(scope.l.d()) > 0.0f) {
                    val strokeWidth: Float
                    // When d1.f_2.b(node.C, 0f) holds, the stroke is taken as 1 pixel; otherwise
                    // the scaled width is rounded up, so scale 2.5 and width 1.5 give ceil(3.75) =
                    // 4.
                    if (d1.f_2.b(node.C, 0.0f)) {
                        strokeWidth = 1.0f
                    } else {
                        val nodeWidth = node.C
                        strokeWidth = ceil((scope.a() * nodeWidth).toDouble()).toFloat()
                    }
                    val minDimension = o0.d_2.c(scope.l.d())
                    val two = 2f
                    // The stroke is capped at half of o0.d_2.c of the size, rounded up. With a
                    // stroke of 4 and a value of 6 the cap is ceil(3) = 3, so strokeWidthPx is 3
                    // and halfStroke is 1.5.
                    val strokeWidthPx = Math.min(strokeWidth, ceil((minDimension / two).toDouble()).toFloat())
                    val halfStroke = strokeWidthPx / two
                    // Offsets and sizes are two floats packed into one long (high and low 32 bits).
                    val topLeft = java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xFFFFFFFFL)
                    // The inset border size is the full size minus one whole stroke in each
                    // direction, so 100 x 40 with stroke 3 gives 97 x 37, drawn from offset (1.5,
                    // 1.5).
                    val insetWidth = java.lang.Float.intBitsToFloat((scope.l.d() shr 32).toInt()) - strokeWidthPx
                    val insetHeight = java.lang.Float.intBitsToFloat((scope.l.d() and 0xFFFFFFFFL).toInt()) - strokeWidthPx
                    val borderSize = java.lang.Float.floatToRawIntBits(insetWidth).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(insetHeight).toLong() and 0xFFFFFFFFL)
                    val doubledStroke = strokeWidthPx * two
                    // When twice the stroke exceeds o0.d_2.c of the size, the shape is filled
                    // instead of outlined. With stroke 3, a value of 5 gives 6 > 5 and fills,
                    // while a value of 6 does not.
                    val fillArea = doubledStroke > o0.d_2.c(scope.l.d())
                    val outline = node.E.a(scope.l.d(), scope.l.getLayoutDirection(), scope)
                    // Each outline kind gets its own strategy: E_2 is a general path, G_2 is a
                    // rounded rectangle and F_2 is a plain rectangle. Any other outline throws
                    // C7.s_2(0).
                    if (outline is p0.E_2) {
                        val brush: P_2? = node.D
                        val genericOutline = outline
                        val path = genericOutline.f
                        if (fillArea) {
                            result = scope.b(androidx.work.impl.model.c_2(19, genericOutline, brush))
                        } else {
                            val bitmapConfig: Int
                            val colorFilter: p0.l_2?
                            if (brush != null) {
                                val tint = p0.s_2.b(brush.a, 1.0f)
                                colorFilter = p0.l_2(tint, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val bounds = path.d()
                            val top = bounds.b
                            val left = bounds.a
                            // The per-node cache in B is created on first use and holds the border
                            // path, bitmap, canvas and draw scope. It lets repeated calls reuse
                            // these objects instead of allocating new ones.
                            if (node.B == null) {
                                node.B = A_2()
                            }
                            val cache = node.B!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = k.a()
                                cache.d = borderPath
                            }
                            // The reused path is reset first. It is then set from the outline
                            // bounds and combined with the outline path by e with operation 0, so
                            // nothing from an earlier call remains.
                            borderPath.f()
                            i_2.b(borderPath, bounds)
                            borderPath.e(borderPath, path, 0)
                            val cachedBitmap = kotlin.jvm.internal.u_2()
                            // Bitmap width and height are the bounds' extent rounded up and packed
                            // high and low. Left 0.5 and right 10.2 give a width of ceil(9.7) =
                            // 10.
                            val bitmapSize = (ceil((bounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or (ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xFFFFFFFFL)
                            val currentCache = node.B!!
                            var bitmap = currentCache.a
                            var canvas = currentCache.b
                            val existingConfig: B_2? = if (bitmap != null) B_2(bitmap.a()) else null
                            val configMatches: Int
                            // A cached bitmap whose config a is 0 counts as matching any requested
                            // config. Otherwise the cached config must equal bitmapConfig, and
                            // with no cached bitmap the result is no match.
                            if (existingConfig == null || existingConfig.a != 0) {
                                val existingConfigAgain: B_2? = if (bitmap != null) B_2(bitmap.a()) else null
                                configMatches = if (existingConfigAgain == null || bitmapConfig != existingConfigAgain.a) 0 else 1
                            } else {
                                configMatches = 1
                            }
                            // Reuse the cached bitmap and canvas when they are big enough and of a fitting config.
                            run {
                                if (bitmap != null && canvas != null) {
                                    val sizeWidth = java.lang.Float.intBitsToFloat((scope.l.d() shr 32).toInt())
                                    val pixels: Bitmap = bitmap.a
                                    // The cached bitmap is kept only if the layout size (not
                                    // bitmapSize) fits within its pixel width and height and the
                                    // config matches. Otherwise a new bitmap and a canvas wrapping
                                    // it replace both cache slots.
                                    if (!(sizeWidth > pixels.width) && !(java.lang.Float.intBitsToFloat((scope.l.d() and 0xFFFFFFFFL).toInt()) > pixels.height) && configMatches != 0) {
                                        return@run
                                    }
                                }
                                bitmap = p0.z_2.e((bitmapSize shr 32).toInt(), (bitmapSize and 0xFFFFFFFFL).toInt(), bitmapConfig)
                                currentCache.a = bitmap
                                val emptyCanvas: Canvas = p0.c_2.a
                                canvas = p0.b_2()
                                canvas.a = Canvas(bitmap.a)
                                currentCache.b = canvas
                            }
                            var drawScope = currentCache.c
                            if (drawScope == null) {
                                drawScope = r0.b_2()
                                currentCache.c = drawScope
                            }
                            val drawContext: P0_2 = drawScope.m
                            val drawParams = drawScope.l
                            val targetSize = a.a_2.S(bitmapSize)
                            val layoutDirection = scope.l.getLayoutDirection()
                            // The draw scope's density, layout direction, canvas and size are
                            // saved before being pointed at this bitmap. They are written back
                            // once drawing ends, so the shared scope is left as it was.
                            val previousDensity = drawParams.a
                            val canvasScope: r0.e_2 = drawScope
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas: q_2 = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = targetSize
                            canvas.h()
                            // The bitmap's area is first drawn over with p0.s_2.b across the whole
                            // target size.
                            r0.e_2.h(canvasScope, p0.s_2.b, 0L, targetSize, 0.0f, null, 58)
                            // Translating by minus the bounds' top-left maps the path's bounds
                            // onto the bitmap origin. The outer finally translates back even if
                            // drawing throws.
                            val offsetX = -left
                            val offsetY = -top
                            (drawContext.b as r0.c_2).r(offsetX, offsetY)
                            try {
                                // The outline path is stroked with a width of twice strokeWidthPx.
                                r0.e_2.f0(canvasScope, genericOutline.f, brush, 0.0f, h_2(doubledStroke, 0.0f, 0, 0, 30), 52)
                                val scopeWidth = java.lang.Float.intBitsToFloat((canvasScope.d() shr 32).toInt())
                                val one = 1f
                                // The border path is scaled by (size + 1) / size about the centre,
                                // for example 101/100 = 1.01 for a width of 100. The save and
                                // restore in the inner finally undo this scale and restore the
                                // draw size.
                                val scaleX = (scopeWidth + one) / java.lang.Float.intBitsToFloat((canvasScope.d() shr 32).toInt())
                                val scaleY = (java.lang.Float.intBitsToFloat((canvasScope.d() and 0xFFFFFFFFL).toInt()) + one) / java.lang.Float.intBitsToFloat((canvasScope.d() and 0xFFFFFFFFL).toInt())
                                val center = canvasScope.h0()
                                val savedSize = drawContext.q()
                                drawContext.h().h()
                                try {
                                    (drawContext.b as r0.c_2).q(scaleX, scaleY, center)
                                    r0.e_2.f0(canvasScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.h().q()
                                    drawContext.E(savedSize)
                                }
                            } finally {
                                (drawContext.b as r0.c_2).r(-offsetX, -offsetY)
                            }
                            canvas.q()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // prepareToDraw is called on the pixels before the bitmap is put into
                            // the holder and handed to the draw result together with the bounds,
                            // size and colour filter.
                            bitmap.a.prepareToDraw()
                            cachedBitmap.l = bitmap
                            result = scope.b(x.D_2(bounds, cachedBitmap, bitmapSize, colorFilter))
                        }
                    } else if (outline is G_2) {
                        val brush: P_2? = node.D
                        val roundRect = outline.f
                        // When l0.i_2.j accepts the rounded rectangle, only its e radius is taken
                        // as cornerRadius. All precomputed values then go to C_2 instead of
                        // building a path.
                        if (l0.i_2.j(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = h_2(strokeWidthPx, 0.0f, 0, 0, 30)
                            result = scope.b(C_2(fillArea, brush, cornerRadius, halfStroke, strokeWidthPx, topLeft, borderSize, stroke))
                        } else {
                            if (node.B == null) {
                                node.B = A_2()
                            }
                            val cache = node.B!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = k.a()
                                cache.d = borderPath
                            }
                            borderPath.f()
                            i_2.c(borderPath, roundRect)
                            // An outlined rounded rectangle subtracts an inner one. The inner
                            // rectangle starts at (stroke, stroke) and ends at roundRect.b() and
                            // roundRect.a() minus the stroke. Its radii e, f, g and h, each passed
                            // through y_2.m with the stroke, go to o0.c_2 in that order.
                            if (!fillArea) {
                                val innerPath = k.a()
                                val innerRight = roundRect.b() - strokeWidthPx
                                val innerBottom = roundRect.a() - strokeWidthPx
                                val topLeftRadius = y_2.m(roundRect.e, strokeWidthPx)
                                val topRightRadius = y_2.m(roundRect.f, strokeWidthPx)
                                val bottomLeftRadius = y_2.m(roundRect.h, strokeWidthPx)
                                val bottomRightRadius = y_2.m(roundRect.g, strokeWidthPx)
                                i_2.c(innerPath, o0.c_2(strokeWidthPx, strokeWidthPx, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                borderPath.e(borderPath, innerPath, 0)
                            }
                            result = scope.b(androidx.work.impl.model.c_2(18, borderPath, brush))
                        }
                    } else if (outline is F_2) {
                        val brush: P_2? = node.D
                        // A filled rectangle covers the whole size from offset 0 with style
                        // r0.g.b. An outlined one uses the inset offset and size with a stroke of
                        // strokeWidthPx.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.l.d() else borderSize
                        val style: r0.d_2 = if (fillArea) r0.g.b else h_2(strokeWidthPx, 0.0f, 0, 0, 30)
                        result = scope.b(x.B_2(brush, offset, rectSize, style))
                    } else {
                        throw C7.s_2(0)
                    }
                } else {
                    result = scope.b(A0_2(19))
                }
                result
            }
            14 -> {
                val scrollState = m as s0_2
                val floatValue = o as Float
                val valueState: e0_2 = scrollState.a
                // The carried remainder f is added to the delta before clamping to between 0 and
                // scrollState.e.e(). Only the rounded part of the consumed amount is applied to
                // the value, and the fraction is carried in f.
                val absolute = valueState.e() + floatValue + scrollState.f
                val clamped = k7.b_2.d(absolute, 0.0f, scrollState.e.e())
                val unchanged = if (absolute == clamped) 1 else 0
                val consumed = clamped - valueState.e()
                val round = Math.round(consumed)
                valueState.f(valueState.e() + round)
                scrollState.f = consumed - round
                // With value 10, delta 2.3, carry 0.4 and a maximum of 100, the consumed amount is
                // 2.7. The value becomes 13, the carry becomes -0.3, and since no clamping
                // occurred the original 2.3 is returned. With a maximum of 12, the consumed amount
                // is 2, the carry is 0, and the return is 2.
                if (unchanged == 0) consumed else floatValue
            }
            15 -> {
                val mapper = m as U0_2
                val offset = o as o0.a_2
                // The offset's packed value a is passed through mapper.c together with mapper.k_2
                // and mapper.j, and the result is wrapped in a new o0.a_2.
                val mapped = mapper.c(mapper.k_2, offset.a, mapper.j)
                o0.a_2(mapped)
            }
            16 -> {
                val factory = m as V3.f_2
                factory.invoke()
            }
            17 -> {
                val attrs = m as v_2
                val drawable = o as x6.d_2
                val typedArray = attrs.l as TypedArray
                // The icon string at index 9 is skipped when null or empty. Its first three
                // characters select a font from B6.c_2.c, and the full string with every "-"
                // replaced by "_" names the icon, so "abc-x-y" looks up font "abc" and icon
                // "abc_x_y".
                val string = typedArray.getString(9)
                if (string != null && string.length != 0) {
                    x6.a_2.a
                    var initResult: Any?
                    try {
                        initResult = B6.c_2.b
                        if (initResult == null) {
                            throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
                        }
                    } catch (e1: Throwable) {
                        initResult = E5.d_2.m(e1)
                    }
                    if (initResult is m_2) {
                        Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing")
                    }
                    try {
                        // A string shorter than three characters makes substring throw. That
                        // exception, like any other from the lookup, is caught below and logged as
                        // a wrong icon name, and the remaining attributes are still applied.
                        val prefix = string.substring(0, 3)
                        val font = B6.c_2.c.get(prefix) as B6.b_2?
                        if (font == null) {
                            val fontPrefix = string.substring(0, 3)
                            Log.w("IconicsDrawable", "No font identified matching the given `" + fontPrefix + "` prefix")
                        } else {
                            val pattern = Pattern.compile("-")
                            val iconName = pattern.matcher(string).replaceAll("_")
                            val icon: B6.a_2 = font.getIcon(iconName)
                            x6.a_2.a
                            var initCheck: Any?
                            try {
                                initCheck = B6.c_2.b
                                if (initCheck == null) {
                                    throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
                                }
                            } catch (e1: Throwable) {
                                initCheck = E5.d_2.m(e1)
                            }
                            if (initCheck is m_2) {
                                Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing")
                            }
                            drawable.e(icon)
                        }
                    } catch (e1: Exception) {
                        val logger = x6.a_2.c
                        val tag = x6.a_2.b
                        logger.a(tag, "Wrong icon name: ".plus(string), null)
                    }
                }
                val colorStateList = typedArray.getColorStateList(5)
                if (colorStateList != null) {
                    val iconBrush = drawable.c
                    iconBrush.c = colorStateList
                    if (iconBrush.a(drawable.state)) {
                        drawable.a()
                    }
                }
                // A size from index 17 sets o and then p to the same value, calling setBounds
                // after each. The final bounds are intValue by intValue.
                val number = v_2.a(typedArray, 17)
                if (number != null) {
                    val intValue = number.toInt()
                    drawable.o = intValue
                    drawable.setBounds(0, 0, intValue, drawable.p)
                    drawable.p = intValue
                    drawable.setBounds(0, 0, drawable.o, intValue)
                }
                val number1 = v_2.a(typedArray, 12)
                if (number1 != null) {
                    drawable.f(number1.toInt())
                }
                val colorStateList1 = typedArray.getColorStateList(6)
                if (colorStateList1 != null) {
                    val contourBrush = drawable.f
                    contourBrush.c = colorStateList1
                    if (contourBrush.a(drawable.state)) {
                        drawable.a()
                    }
                }
                val number2 = v_2.a(typedArray, 7)
                if (number2 != null) {
                    val contourWidth = number2.toInt()
                    // Setting a contour width from index 7 also turns on q the first time. It then
                    // calls f with that width plus the base value u.
                    drawable.v = contourWidth
                    drawable.f.a.setStrokeWidth(contourWidth.toFloat())
                    if (true != drawable.q) {
                        drawable.q = true
                        val basePadding = drawable.u
                        drawable.f(drawable.v + basePadding)
                        drawable.a()
                    }
                    drawable.a()
                }
                val colorStateList2 = typedArray.getColorStateList(2)
                if (colorStateList2 != null) {
                    drawable.c(colorStateList2)
                }
                // A radius from index 8 is truncated to an integer and used for both s and t.
                val number3 = v_2.a(typedArray, 8)
                if (number3 != null) {
                    val radius = number3.toInt().toFloat()
                    drawable.s = radius
                    drawable.a()
                    drawable.t = radius
                    drawable.a()
                }
                val colorStateList3 = typedArray.getColorStateList(3)
                if (colorStateList3 != null) {
                    val backgroundContourBrush = drawable.d
                    backgroundContourBrush.c = colorStateList3
                    if (backgroundContourBrush.a(drawable.state)) {
                        drawable.a()
                    }
                }
                val number4 = v_2.a(typedArray, 4)
                if (number4 != null) {
                    val backgroundContourWidth = number4.toInt()
                    drawable.w = backgroundContourWidth
                    drawable.d.a.setStrokeWidth(backgroundContourWidth.toFloat())
                    drawable.d(true)
                    drawable.a()
                }
                val shadowRadius = v_2.a(typedArray, 16)
                val shadowDx = v_2.a(typedArray, 14)
                val shadowDy = v_2.a(typedArray, 15)
                // Index 13 uses Integer.MIN_VALUE as the missing-value marker, so a colour equal
                // to it counts as unset. The shadow is applied only when radius, dx, dy and colour
                // are all present, with n held false while the four values change.
                val shadowColor = typedArray.getColor(13, Integer.MIN_VALUE)
                if (shadowRadius != null && shadowDx != null && shadowDy != null && shadowColor != Integer.MIN_VALUE) {
                    drawable.n = false
                    drawable.z = shadowRadius.toInt()
                    drawable.j()
                    drawable.A = shadowDx.toInt()
                    drawable.j()
                    drawable.B = shadowDy.toInt()
                    drawable.j()
                    drawable.C = shadowColor
                    drawable.j()
                    drawable.a()
                    drawable.n = true
                    drawable.j()
                }
                // Index 1 defaults to false and sets both l and the drawable's auto-mirroring.
                val mirrored = typedArray.getBoolean(1, false)
                drawable.l = mirrored
                drawable.setAutoMirrored(mirrored)
                drawable.a()
                c7.z_2.a
            }
            else -> (m as Y.l_2).g(o as Int?)
        }
    }
}
