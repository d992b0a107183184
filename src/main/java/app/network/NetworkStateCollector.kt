/*
 * Reacts to each network state emitted by a flow, driving the activity's navigation and web view.
 * Kind 0 is the only handled kind, and for it the activity must be a MainActivity. "Available"
 * leaves the no-internet screen and restores the page. "Unavailable" and "Lost" both hand off to
 * the network controller to show that screen.
 */
package app.network

import android.util.Log
import com.web2native.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class NetworkStateCollector(val kind: Int, val activity: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as NetworkState
                val mainActivity = activity as MainActivity
                when (value) {
                    NetworkState.Available -> {
                        Log.d("netWorklog205", "Internet Available ${mainActivity.dataObject.navController?.currentBackStackEntry.toString()}")


                        val current = mainActivity.dataObject.navController?.currentBackStackEntry

                        // Recovery steps run only while the no-internet route is on top. An
                        // "Available" emitted on any other screen just logs.
                        if (current?.destination?.route == "noInternetScreen") {
                            val currentUrl = mainActivity.dataObject.webView?.url
                            // A null URL means the web view has loaded nothing yet, so it starts
                            // at the start URL with the custom headers. A view with a page keeps
                            // it.
                            if (currentUrl == null) {
                                mainActivity.dataObject.webView
                                    ?.loadUrl(mainActivity.dataObject.startUrl, mainActivity.dataObject.customHeaders)
                                Log.d(
                                    "netWorklog209",
                                    "Internet Available ${mainActivity.dataObject.navController?.currentBackStackEntry.toString()}"
                                )
                            }
                            Log.d("netWorklog210", "Internet Available ${mainActivity.dataObject.navController?.currentBackStackEntry.toString()}")


                            mainActivity.dataObject.networkController.waitingForNetwork = false
                            // The flag is cleared before popping, so the no-internet entry leaves
                            // and the screen beneath shows again.
                            mainActivity.dataObject.navController?.popBackStack()
                        }
                    }

                    NetworkState.Unavailable -> {
                        Log.d("netWorklog", "Internet Unavailable ${mainActivity.dataObject.navController?.currentBackStackEntry.toString()}")
                        // Lost and Unavailable take the same path, so the controller decides what
                        // showing the screen involves.
                        mainActivity.dataObject.networkController.showNoInternet()
                    }

                    NetworkState.Lost -> {
                        Log.d("netWorklog", "Internet Lost ${mainActivity.dataObject.navController?.currentBackStackEntry.toString()}")
                        mainActivity.dataObject.networkController.showNoInternet()
                    }
                }

                return Unit
            }
        }
    }
}
