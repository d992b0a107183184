package app.network

// Library branches of DispatchRunnable, kept apart from the app's kinds: Compose
// internals (date and time picker state, locale tags, sheet and snackbar scopes, scatter-set iteration, slot
// table lookups), kotlinx-serialization's JSON alternative names, WorkManager's cancel and status runnables.
// With them, app kinds that have no caller and need what is declared nowhere: 0 and 1 (AppAutoLaunchUtil's
// launchIntent / updateRef and the ref type kotlin.jvm.internal.s_2), 13 (ConfigEntry), 14 (MessageHandler).
// They stay outside the build; the app's kinds (2 and 3) are in DispatchRunnable.kt.
import app.config.ButtonData
import app.config.ConfigEntry
import app.links.LinkRules
import app.messages.MessageHandler
import app.monitor.NetworkMonitor
import app.navigation.PageNavigator
import com.web2native.AppAutoLaunchUtil
import android.content.Intent
import android.net.ConnectivityManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.StatusRunnable
import java.util.LinkedHashMap
import java.util.UUID

class DispatchRunnable(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> AppAutoLaunchUtil.launchIntent(first as AppAutoLaunchUtil, second as Intent)
            1 -> AppAutoLaunchUtil.updateRef(first as AppAutoLaunchUtil, second as kotlin.jvm.internal.s_2)
            4 -> {
                val state = first as R.w_2
                val numberPickerState = second as F.w_2
                val value = state.getValue() as F.g
                val updateDate = G.e0_2(numberPickerState.d.f.getValue() as w7.d_2, value)
                return F.h_2(numberPickerState, value, updateDate)
            }
            5 -> {
                val locale = first as f0.f_2
                val tagName = second as f0.c_2
                return G.c0_2(locale, emptyMap<Any?, Any?>(), tagName)
            }
            6 -> {
                val state = first as R.w_2
                val timePickerState = second as H.b_2
                val value = state.getValue() as H.u_2
                val updateDate = G.e0_2((timePickerState.d.f as G.L_2).getValue() as w7.d_2, value)
                return H.v_2(timePickerState, value, updateDate)
            }
            7 -> {
                val x = first as O.d1_2
                val mainActivity = second as C7.z_2
                val flag = x.e.d.invoke(O.e1_2.PartiallyExpanded) as Boolean

                if (flag) {
                    C7.C_2.u(mainActivity, null, null, O.q0_2(x, null), 3)
                }
                return true
            }
            8 -> {
                val coroutineScope = first as C7.z_2
                val snackbarData = second as O.v1_2
                C7.C_2.u(coroutineScope, null, null, P.y_2(snackbarData, null), 3)
                return true
            }
            9 -> {
                val paddingS = first as Function0<Any?>
                val status = second as R.Y_2
                paddingS.invoke()
                status.setValue(false)
                Unit
            }
            10 -> {
                val horizontalPadding = first as unnamed.d_2
                val statusColor = second as R.s0_2
                val x = horizontalPadding.m as b0.a_2
                if (x.get() == 0) {
                    statusColor.invoke()
                }
                Unit
            }
            11 -> {
                val scatterSet = first as s.J_2
                val listener = second as R.p_2
                val reducedFlagMask = scatterSet.b
                val metadataIndices = scatterSet.a
                val index = metadataIndices.size - 2

                if (index >= 0) {
                    var pos = 0
                    while (true) {
                        var bucketValue = metadataIndices[pos]

                        if ((bucketValue.inv() shl 7) and bucketValue and -9187201950435737472L != -9187201950435737472L) {
                            val bucketValueFlagsCount = 8 - (pos - index).inv().ushr(31)

                            for (j in 0 until bucketValueFlagsCount) {
                                // A metadata byte below 0x80 marks an occupied slot
                                if ((bucketValue and 0xFF) < 128L) {
                                    listener.z(reducedFlagMask[pos shl 3 or j])
                                }
                                bucketValue = bucketValue shr 8
                            }

                            if (bucketValueFlagsCount != 8) {
                                break
                            }
                        }
                        if (pos == index) {
                            break
                        }
                        ++pos
                    }
                }
                Unit
            }
            12 -> {
                val descriptor = first as O7.f_2
                val x = second as R7.c_2
                val names = LinkedHashMap<String, Int>()
                val configuration = x.a
                S7.i_2.h(descriptor, x)
                val size = descriptor.f()

                for (i in 0 until size) {
                    val annotations = descriptor.h(i) as Iterable<*>
                    var jsonNamesCount: R7.u_2? = null

                    for (annotation1 in annotations) {
                        if (annotation1 is R7.u_2) {
                            if (jsonNamesCount != null) {
                                jsonNamesCount = null
                                break
                            }
                            jsonNamesCount = annotation1
                        }
                    }

                    val annotation2 = jsonNamesCount
                    if (annotation2 != null) {
                        val alternativeNames = annotation2.names()
                        if (alternativeNames != null) {
                            for (alternativeName in alternativeNames) {
                                val entryKind = if (descriptor.e() == O7.i_2.m) "enum value" else "property"
                                if (names.containsKey(alternativeName)) {
                                    val message = "The suggested name '$alternativeName' for $entryKind ${descriptor.g(i)} " +
                                            "is already one of the names for $entryKind " +
                                            "${descriptor.g(names.getValue(alternativeName))} in $descriptor"

                                    throw R7.k(
                                        S7.i_2.d(-1, message, null, null, null),
                                        message,
                                        0
                                    )
                                }
                                names[alternativeName] = i
                            }
                        }
                    }

                }
                return if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            13 -> {
                val function1 = first as Function1<Any?, Any?>
                function1.invoke((second as ConfigEntry).value)
                Unit
            }
            14 -> {
                val handler = first as MessageHandler
                handler.handle(second as String)
                Unit
            }
            15 -> CancelWorkRunnable.c(first as WorkManagerImpl, second as UUID)
            16 -> StatusRunnable.e(first as Function1<Any?, Any?>, second as WorkDatabase)
            17 -> {
                val holder = first as c.e_2
                holder.c = second as Function0<Any>
                Unit
            }
            18 -> {
                val target = first as c.i_2
                target.d = second as Function2<Any?, Any?, Any?>
                Unit
            }
            19 -> {
                val source = first as h0.e_2
                val key = second
                val slots = source.l
                val reader = slots.c

                val anchor = reader.s()
                var result: h0.j? = null

                try {
                    for (i in 0 until reader.m) {
                        if (anchor.l(i)) {
                            val node = anchor.n(i)
                            if (node === key || (node as? R.D0_2)?.d() === key) {
                                result = h0.j(i, null)
                                break
                            }
                        }
                        // Otherwise look in slots
                        val dataAnchor = U.j.b(anchor.b, i)
                        val dataEnd = if (i + 1 < anchor.c) {
                            anchor.b[(i + 1) * 5 + 4]
                        } else {
                            anchor.e
                        }
                        var found = false
                        for (j in 0 until (dataEnd - dataAnchor)) {
                            val data = anchor.h(i, j)
                            if (data === key || (data as? R.D0_2)?.d() === key) {
                                result = h0.j(i, j)
                                found = true
                                break
                            }
                        }
                        if (found) {
                            break
                        }
                    }
                } finally {
                    anchor.c()
                }

                val values = if (result != null) {
                    val reader = slots.c
                    val override = reader.s()
                    val list = try {
                        E5.d_2.V(override, result.a, result.b)
                    } finally {
                        override.c()
                    }
                    list + slots.E()
                } else {
                    emptyList()
                }
                h0.a_2(values, slots.C)
            }
            20 -> {
                val field = first as n4.g
                val obj = second as kotlin.jvm.internal.e_2
                s4.g.g0(c7.k(field, obj))
            }
            21 -> {
                val m3Manager = first as n3.o_2
                val inAppPurchaseHelperListener = second as m3.d_2
                m3Manager.e(inAppPurchaseHelperListener, false)
                Unit
            }
            22 -> {
                val mutableFloatState = first as E7.l_2
                mutableFloatState.j(second as Float)
                Unit
            }
            23 -> {
                val map = first as x.z_2
                val density = second as I0.I_2
                map.H = map.C.a(density.l.d(), density.getLayoutDirection(), density)
                Unit
            }
            else -> {
                val coroutineScope = first as kotlin.jvm.internal.u_2
                val flow = second as x.T_2
                coroutineScope.l = I0.k.h(flow, G0.T_2.a)
                Unit
            }
        }
    }

}
