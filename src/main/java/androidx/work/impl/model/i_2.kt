/*
 * Routes a one-argument callback to one of several fixed bodies chosen by the integer kind, each
 * pairing the captured string with the argument cast to the type that body expects.
 */
package androidx.work.impl.model

import P0.v_2
import P0.x_2

import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.StatusRunnable

import c7.z_2

import com.google.android.gms.internal.vision.Q_2

// One callback class shared by several call sites; [l] selects which body runs.
class i_2(captured: String, kind: Int) : r7.c_2 {

    /**
     * Chosen at construction and never changed, so each instance always runs the same branch of
     * invoke.
     */
    @JvmField
    val l: Int = kind

    @JvmField
    val m: String = captured

    override fun invoke(o: Any?): Any? {
        return when (l) {
            0 -> WorkSpecDao_Impl.k(m, o as F3.a_2)
            1 -> WorkTagDao_Impl.c(m, o as F3.a_2)
            2 -> WorkTagDao_Impl.b(m, o as F3.a_2)
            3 -> WorkTagDao_Impl.d(m, o as F3.a_2)
            4 -> StatusRunnable.a(m, o as WorkDatabase)
            5 -> StatusRunnable.b(m, o as WorkDatabase)
            6 -> {
                val receiver = o as x_2
                v_2.a(receiver, m)
                v_2.b(receiver, 5)
                z_2.a
            }
            else -> {
                // Kinds other than 0 to 6 take a String. When z7.i_2.M(s) is true, the captured
                // string replaces s only if it is strictly longer: with s "ab" and m "abc" the
                // result is "abc", and with equal lengths s is kept. Otherwise the result is
                // Q_2.i(m, s).
                var s = o as String
                val blank = z7.i_2.M(s)
                if (blank) {
                    if (s.length < m.length) {
                        s = m
                    }
                } else {
                    s = Q_2.i(m, s)
                }
                s
            }
        }
    }
}
