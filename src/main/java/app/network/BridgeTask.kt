package app.network

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.screen.ScreenController
import org.json.JSONObject

/** Runs one of several UI actions on [bridge], chosen by [action]. */
class BridgeTask(val bridge: NativeBridge, val action: Int) : Runnable {

    constructor(bridge: NativeBridge, command: String) : this(bridge, 3)

    override fun run() {
        when (action) {
            0 -> {
                if (bridge.screenController == null) {
                    bridge.screenController = ScreenController(bridge.activity, bridge.state)
                }
                bridge.screenController!!.start()
            }
            1 -> {
                val keepAwake = bridge.keepAwake!!
                try {
                    keepAwake.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                try {
                    bridge.state.headerSection
                } catch (e: Exception) {
                    val json = JSONObject()
                    json.put("type", "getDevicePhoneNumber")
                    json.put("success", false)
                    val message = e.message
                    json.put("error", message ?: "unknown_error")
                    bridge.sendResult(json)
                }
            }
            3 -> {
                val view = bridge.state.webView!!
                view.url!!
                bridge.targetUrl!!
            }
            4 -> {
                bridge.state.pageEffects!!
            }
            5 -> {
                val view = bridge.state.webView!!
                view.url!!
                bridge.targetUrl!!
            }
            6 -> {
                val config = bridge.state.appConfig
                if (config?.connectData?.data?.enable == true) {
                    bridge.prepareConnect()
                    bridge.connectHandler?.getRestoreID()
                }
            }
            7 -> {
                bridge.state.pageEffect
            }
            8 -> {
                bridge.state.footerSection
            }
            9 -> {
                val webPage = bridge.state
                webPage.overlayVisible = false
                webPage.overlayView?.visibility = View.GONE
                bridge.state.overlayBackdrop?.visibility = View.GONE
            }
            10 -> {
                val toggleHolder = bridge.state.toggleHolder
                if (toggleHolder != null) {
                    val model = toggleHolder.state
                    if (model != null) {
                        model.toggleState.value = false
                    }
                }
            }
            11 -> {
                bridge.state.loadingView?.visibility = View.GONE
                bridge.state.loadingBackdrop?.visibility = View.GONE
            }
            12 -> {
                bridge.state.menu.activeState.value = false
            }
            13 -> {
                val webPage = bridge.state
                webPage.overlayVisible = true
                webPage.overlayBackdrop?.visibility = View.VISIBLE
                bridge.state.overlayView?.visibility = View.VISIBLE
            }
            16 -> {
                bridge.state.mainSection
            }
            17 -> {
                val webPage = bridge.state
                webPage.toggleRequested = true
                val toggleHolder = webPage.toggleHolder
                if (toggleHolder != null) {
                    val model = toggleHolder.state
                    if (model != null) {
                        model.toggleState.value = true
                    }
                }
            }
            else -> {
                Toast.makeText(bridge.context, "Print Completed", Toast.LENGTH_LONG).show()
            }
        }
    }
}
