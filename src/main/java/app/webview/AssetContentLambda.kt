/*
 * Renders one of two composable bodies, picked by which public constructor built the instance.
 * Case 0 opens the path held in the callback's value from the app assets, turns the decoded
 * Drawable into a Bitmap, wraps it for drawing and hands it to h0; a bundled drawable is shown
 * when nothing loads. Case 1 places the asset header, a box holding the footer, and a button row
 * whose action is an AssetDrawableLambda built from the same config and callback.
 */
package app.webview

import app.network.WebPageState
import app.sheet.SheetButtons
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.io.IOException

class AssetContentLambda private constructor(
    val caseNumber: Int,
    val config: WebPageState,
    val callback: R.Y_2<String?>,
) : (Any?, Any?) -> Unit {

    /**
     * Config first selects case 1, the header, footer and button row; callback first, below,
     * selects case 0, the image.
     */
    constructor(config: WebPageState, callback: R.Y_2<String?>) : this(1, config, callback)

    constructor(callback: R.Y_2<String?>, config: WebPageState) : this(0, config, callback)

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Unchecked casts: a composer of another type or a non-Int flag throws ClassCastException
        // before either branch runs.
        val composer = composerArg as R.G_2
        val changed = changedArg as Int
        when (caseNumber) {
            0 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val pathChanged = composer.f(callback.value as String?)
                    // Besides a changed path, L returning the R.k.a marker also forces the
                    // rebuild; otherwise the earlier value comes back from L and is reused.
                    var remembered = composer.L()
                    // the asset drawable is loaded again whenever the path changes
                    if (pathChanged || remembered == R.k.a) {
                        remembered = if ((callback.value as String?) != null) {
                            val value = (callback.value as String?)!!
                            val assets: AssetManager = config.context.assets
                            val drawable: Drawable? = try {
                                // An empty path skips the lookup and ends like a missing file,
                                // with no drawable and the fallback image below.
                                if (value != "") {
                                    // use closes the stream even when decoding throws;
                                    // createFromStream can also return null for data it cannot
                                    // decode, which leads to the same fallback.
                                    assets.open(value).use { stream -> Drawable.createFromStream(stream, null) }
                                } else {
                                    null
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                null
                            }
                            if (drawable != null) {
                                val bitmap: Bitmap = l0.g.g(drawable)
                                u0.a_2(p0.e_2(bitmap))
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        composer.h0(remembered)
                    }
                    var painter: u0.c_2? = remembered as u0.a_2?
                    // fall back to the bundled image when no asset could be loaded
                    if (painter == null) {
                        composer.W(-101131773)
                        painter = k5.a_2.R(2131230881, 6, composer)
                        composer.p(false)
                    } else {
                        composer.W(-101143398)
                        composer.p(false)
                    }
                    x.y_2.b(painter, null, m0.g.a(x.y_2.e(C.m0_2.c, p0.s_2.f, p0.z_2.b), J.e_2.a(3)), null,
                        G0.h_2.d, 0.0f, null, composer, 24632, 104)
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    AssetScreens.AssetHeader(config, composer, 0)

                    val boxModifier = C.m0_2.b(i0.i_2.l, 1.0f)
                    val boxPolicy = C.p_2.d(i0.a_2.l, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val materialized = s4.g.k0(composer, boxModifier)
                    val nodeFactory = I0.f_2.b
                    // Between a0 and p(true) the box node is emitted, using k with the factory
                    // when S is true and k0 otherwise, and the footer is placed inside.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    R.q_2.B(composer, boxPolicy, I0.f_2.e)
                    R.q_2.B(composer, boxLocals, I0.f_2.d)
                    R.q_2.B(composer, boxHash, I0.f_2.f)
                    R.q_2.x(composer, I0.f_2.g)
                    R.q_2.B(composer, materialized, I0.f_2.c)
                    AssetScreens.AssetFooter(config, config.pageInitialized, composer, 0)
                    composer.p(true)

                    // The action is rebuilt only when h reports a different config or L returns
                    // R.k.a; it captures the callback too.
                    val configChanged = composer.h(config)
                    var onAction = composer.L()
                    if (configChanged || onAction == R.k.a) {
                        onAction = AssetDrawableLambda(config, callback, 1)
                        composer.h0(onAction)
                    }
                    SheetButtons.ButtonRowSheet(false, onAction as () -> Unit, composer, 0)
                } else {
                    composer.R()
                }
            }
        }
    }
}
