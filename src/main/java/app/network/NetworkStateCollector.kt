package app.network

import android.util.Log
import com.web2native.MainActivity

class NetworkStateCollector(val kind: Int, val activity: Any?) : F7.i_2<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as NetworkState
                val mainActivity = activity as MainActivity
                when (value) {
                    NetworkState.Available -> {
                        Log.d("netWorklog205", "Internet Available ${mainActivity.dataObject.navController?.b?.f().toString()}")


                        val current = mainActivity.dataObject.navController?.b?.f()

                        if (current?.m?.f as String? == "noInternetScreen") {
                            val currentUrl = mainActivity.dataObject.webView()?.url
                            if (currentUrl == null) {
                                mainActivity.dataObject.webView()
                                    ?.loadUrl(mainActivity.dataObject.startUrl)
                                Log.d(
                                    "netWorklog209",
                                    "Internet Available ${mainActivity.dataObject.navController?.b?.f().toString()}"
                                )
                            }
                            Log.d("netWorklog210", "Internet Available ${mainActivity.dataObject.navController?.b?.f().toString()}")


                            mainActivity.dataObject.offlineHandler.isOffline = false
                            mainActivity.dataObject.navController?.c()
                        }
                    }

                    NetworkState.Unavailable -> {
                        Log.d("netWorklog", "Internet Unavailable ${mainActivity.dataObject.navController?.b?.f().toString()}")
                        mainActivity.dataObject.offlineHandler.showOffline()
                    }

                    NetworkState.Lost -> {
                        Log.d("netWorklog", "Internet Lost ${mainActivity.dataObject.navController?.b?.f().toString()}")
                        mainActivity.dataObject.offlineHandler.showOffline()
                    }
                }

                return Unit
            }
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
