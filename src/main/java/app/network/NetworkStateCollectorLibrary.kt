package app.network

// Library branches of NetworkStateCollector, kept apart from the app's kinds:
// coroutines' channel-flow sender and first-value collector, a Compose float state update and interaction
// tracking (press, hover, focus). They stay outside the build; the app's kind (0, network available / lost) is in
// NetworkStateCollector.kt.
import android.util.Log
import com.web2native.MainActivity

class NetworkStateCollector(val kind: Int, val activity: Any?) : F7.i_2<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val channel = activity as E7.v_2
                // A null value is sent as the channel's NULL marker
                (channel as E7.u_2).o.h(value ?: G7.c_2.b)
                return Unit
            }
            2 -> {
                val mainActivity = activity as kotlin.jvm.internal.u_2
                mainActivity.l = value
                throw G7.a_2(this)
            }
            3 -> {
                val floatValue = (value as Number).toFloat()
                val mainActivity = activity as J0.B0_2
                mainActivity.n.f(floatValue)
                return Unit
            }
            else -> {
                value as A.h_2
                val mainActivity = activity as g0.p_2
                when (value) {
                    is A.f_2 -> mainActivity.add(value)
                    is A.g -> mainActivity.remove(value.a)

                    is A.d_2 -> mainActivity.add(value)
                    is A.e_2 -> mainActivity.remove(value.a)

                    is A.k -> mainActivity.add(value)
                    is A.l_2 -> mainActivity.remove(value.a)

                    is A.j -> mainActivity.remove(value.a)
                }
                return Unit
            }
        }
    }
}
