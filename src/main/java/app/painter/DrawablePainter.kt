/*
 * Adapts an Android Drawable into a Compose Painter, drawing it onto the Compose canvas and
 * passing Compose's alpha, color filter and layout direction on to the drawable. The composition
 * lifecycle drives it: onRemembered attaches a callback, makes the drawable visible and starts any
 * animation, while onForgotten (also reached from onAbandoned) undoes those steps. Invalidations
 * from the drawable bump a state counter that onDraw reads, so each one schedules a redraw. Frames
 * the drawable schedules are posted to a shared main-looper Handler.
 */
package app.painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    init {
        // A negative intrinsic dimension means the drawable has no fixed size, so bounds are left
        // for onDraw to set from the draw size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * Reporting Size.Unspecified lets layout size the painter from its constraints instead of from
     * the drawable.
     */
    private val drawableIntrinsicSize = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    private val invalidateTick = mutableStateOf(0)

    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) {
                // Changing this state value invalidates any draw that read it in onDraw.
                invalidateTick.value = invalidateTick.value + 1
            }

            override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
                // The time comes from the drawable and is used as given on the main looper.
                mainHandler.postAtTime(what, time)
            }

            override fun unscheduleDrawable(who: Drawable, what: Runnable) {
                mainHandler.removeCallbacks(what)
            }
        }
    }

    override fun onAbandoned() {
        // Abandoned means onRemembered never ran; it still goes through the same stop and detach
        // steps.
        onForgotten()
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha is 0..1 and Drawable alpha is 0..255, so 0.5 gives 127.5, which rounds to
        // 128; coerceIn clamps out-of-range input.
        val a = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = a
        return true
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument asks the drawable to restart its animation as it becomes visible.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
        return true
    }

    override val intrinsicSize: Size get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the tick subscribes this draw to drawable invalidations
        invalidateTick.value.let {
            canvas.withSave {
                // On API 28 to 30, an AnimatedImageDrawable is fitted by scaling the canvas rather
                // than by changing its bounds. For example, intrinsic 100x50 drawn into 200x200
                // gives scale factors of 2 and 4.
                if ((Build.VERSION.SDK_INT >= 28 && Build.VERSION.SDK_INT <= 30) && drawable is AnimatedImageDrawable) {
                    canvas.scale(
                        (size.width / intrinsicSize.width),
                        (size.height / intrinsicSize.height)
                    )
                } else {
                    // Bounds are whole pixels, so a draw width of 99.6 becomes 100.
                    drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                }
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}

/**
 * A single handler serves every painter; the lazy initializer uses no synchronization.
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
