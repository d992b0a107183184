package app.network

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.screen.ScreenController
import app.toggle.ToggleModel
import org.json.JSONObject

/** Runs one of several UI actions on [holder], chosen by [action]. */
class BridgeTask(val holder: NativeBridge, val action: Int) : Runnable {

    constructor(holder: NativeBridge, command: String) : this(holder, 3)

    override fun run() {
        when (action) {
            0 -> {
                if (holder.screenController == null) {
                    holder.screenController = ScreenController(holder.activity, holder.state)
                }
                holder.screenController!!.start()
            }
            1 -> {
                val keepAwake = holder.keepAwake!!
                try {
                    keepAwake.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                try {
                    holder.state.headerSection
                } catch (e: Exception) {
                    val json = JSONObject()
                    json.put("type", "getDevicePhoneNumber")
                    json.put("success", false)
                    val message = e.message
                    json.put("error", message ?: "unknown_error")
                    holder.sendResult(json)
                }
            }
            3 -> {
                val view = holder.state.webView!!
                view.url!!
                holder.targetUrl!!
            }
            4 -> {
                holder.state.pageEffects!!
            }
            5 -> {
                val view = holder.state.webView!!
                view.url!!
                holder.targetUrl!!
            }
            6 -> {
                val config = holder.state.appConfig
                if (config?.connectData?.data?.enable == true) {
                    holder.prepareConnect()
                    holder.connectHandler?.getRestoreID()
                }
            }
            7 -> {
                holder.state.pageEffect
            }
            8 -> {
                holder.state.footerSection
            }
            9 -> {
                val webPage = holder.state
                webPage.overlayVisible = false
                webPage.overlayView?.visibility = View.GONE
                holder.state.overlayBackdrop?.visibility = View.GONE
            }
            10 -> {
                val toggleHolder = holder.state.toggleHolder
                if (toggleHolder != null) {
                    val model = toggleHolder.state as ToggleModel?
                    if (model != null) {
                        model.toggleState.value = false
                    }
                }
            }
            11 -> {
                holder.state.loadingView?.visibility = View.GONE
                holder.state.loadingBackdrop?.visibility = View.GONE
            }
            12 -> {
                holder.state.menu.activeState.value = false
            }
            13 -> {
                val webPage = holder.state
                webPage.overlayVisible = true
                webPage.overlayBackdrop?.visibility = View.VISIBLE
                holder.state.overlayView?.visibility = View.VISIBLE
            }
            16 -> {
                holder.state.mainSection
            }
            17 -> {
                val webPage = holder.state
                webPage.toggleRequested = true
                val toggleHolder = webPage.toggleHolder
                if (toggleHolder != null) {
                    val model = toggleHolder.state as ToggleModel?
                    if (model != null) {
                        model.toggleState.value = true
                    }
                }
            }
            else -> {
                Toast.makeText(holder.context, "Print Completed", Toast.LENGTH_LONG).show()
            }
        }
    }
}
