package app.webview

import app.actions.ClickActionLambda
import app.config.OverTheAirUpdateData
import app.network.WebPageState
import app.update.UpdateClickLambda
import com.web2native.MainActivity
import android.graphics.Color
import O.G0_2
import O.k1_2
import O.w1_2
import O.x1

class UpdateSheetLambda(
    val contentColor: Long,
    val updateInfo: OverTheAirUpdateData,
    val config: WebPageState,
    val activity: MainActivity,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as R.G_2
        val changed = changedArg as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            // column holding the icon, texts and both buttons
            val companion = i0.i_2.l
            val edgePadding = 16f
            val paddedModifier =
                C.i_2.m(C.m0_2.b(companion, 1.0f), edgePadding, edgePadding, edgePadding, 0f)
            val spacing = 8f
            val columnPolicy = C.x_2.a(C.e_2(spacing, true, B2.n_2(2)), i0.a_2.x, composer, 54)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = s4.g.k0(composer, paddedModifier)
            val nodeFactory = I0.f_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            val setPolicy = I0.f_2.e
            R.q_2.B(composer, columnPolicy, setPolicy)
            val setLocals = I0.f_2.d
            R.q_2.B(composer, columnLocals, setLocals)
            val setHash = I0.f_2.f
            R.q_2.B(composer, columnHash, setHash)
            val updateHash = I0.f_2.g
            R.q_2.x(composer, updateHash)
            val setModifier = I0.f_2.c
            R.q_2.B(composer, columnModifier, setModifier)

            // round box with the update icon
            val iconBackground =
                x.y_2.e(C.m0_2.e(companion, 48f), p0.s_2.b(contentColor, 0.5f), J.e_2.a)
            val iconBoxPolicy = C.p_2.d(i0.a_2.p, false)
            val iconBoxHash = composer.T.hashCode()
            val iconBoxLocals = composer.l()
            val iconBoxModifier = s4.g.k0(composer, iconBackground)
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, iconBoxPolicy, setPolicy)
            R.q_2.B(composer, iconBoxLocals, setLocals)
            A0.a_2.s(iconBoxHash, composer, setHash, composer, updateHash)
            R.q_2.B(composer, iconBoxModifier, setModifier)
            val icon = W3.t_2.f(2131230887, composer, 6)
            O.H_2.a(icon, null, C.m0_2.e(companion, 24f), p0.s_2.c, composer, 3504)
            composer.p(true)

            val title = updateInfo.title ?: ""
            val typography = x1.a
            val titleStyle = (composer.j(typography) as w1_2).h
            k1_2.b(title, null, 0L, 0L, V0.l_2.p, 0L, c1.k(3), 0L, 0, false, 0, 0, titleStyle, composer,
                1572864, 0, 129982)
            val bodyText = updateInfo.bodyText ?: ""
            val bodyStyle = (composer.j(typography) as w1_2).k
            k1_2.b(bodyText, null, p0.z_2.b(Color.parseColor("#A2A2A2")), 0L, null, 0L, c1.k(3), 0L, 0, false,
                0, 0, bodyStyle, composer, 0, 0, 130042)
            val smallSpacing = 4f
            C.i_2.c(composer, C.m0_2.c(companion, smallSpacing))

            val configChanged = composer.h(config)
            val targetsChanged = configChanged or composer.h(activity)
            var onUpdate = composer.L()
            val empty = R.k.a
            if (targetsChanged || onUpdate == empty) {
                onUpdate = UpdateClickLambda(activity, config)
                composer.h0(onUpdate)
            }
            val buttonModifier = C.i_2.l(C.m0_2.b(companion, 1.0f), 20f, 0.0f, 2)
            val defaultColor = p0.s_2.g_2
            val colorScheme = composer.j(O.u_2.a) as O.t_2
            var defaults = colorScheme.W
            // default button colors are cached on the color scheme
            if (defaults == null) {
                defaults = O.e_2(
                    O.u_2.d(colorScheme, Q.i_2.a), O.u_2.d(colorScheme, Q.i_2.j),
                    p0.s_2.b(O.u_2.d(colorScheme, Q.i_2.c), Q.i_2.e),
                    p0.s_2.b(O.u_2.d(colorScheme, Q.i_2.f), Q.i_2.g)
                )
                colorScheme.W = defaults
            }
            // 16L marks a color that was not specified
            val containerColor = if (contentColor != 16L) contentColor else defaults.a
            val labelColor = if (defaultColor != 16L) defaultColor else defaults.b
            val disabledContainerColor = if (defaultColor != 16L) defaultColor else defaults.c
            val disabledLabelColor = if (defaultColor == 16L) defaults.d else defaultColor
            G0_2.a(onUpdate as () -> Unit, buttonModifier, false, null,
                O.e_2(containerColor, labelColor, disabledContainerColor, disabledLabelColor), null, null,
                b0.j.d(704984144, UpdateButtonLambda(0, updateInfo), composer), composer, 805306416, 492)

            var onLater = composer.L()
            if (onLater == empty) {
                onLater = ClickActionLambda(13)
                composer.h0(onLater)
            }
            G0_2.g(onLater as () -> Unit, null, false, null, null,
                C.d0_2(spacing, smallSpacing, spacing, smallSpacing),
                b0.j.d(1482723427, UpdateButtonLambda(1, updateInfo), composer), composer, 805306374)
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
