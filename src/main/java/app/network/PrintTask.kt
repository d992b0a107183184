package app.network

import android.view.View
import android.view.WindowManager
import android.widget.Toast
import app.screen.ScreenController
import app.toggle.ToggleModel
import org.json.JSONObject

/** Runs one of several UI actions on [holder], chosen by [action]. */
class PrintTask(val holder: ActivityHolder, val action: Int) : Runnable {

    constructor(holder: ActivityHolder, command: String) : this(holder, 3)

    override fun run() {
        when (action) {
            0 -> {
                if (holder.screenController == null) {
                    holder.screenController = ScreenController(holder.activity, holder.webPage)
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
                    holder.webPage.headerSection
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
                val view = holder.webPage.webView()!!
                view.url!!
                holder.targetUrl!!
            }
            4 -> {
                holder.webPage.pageEffects!!
            }
            5 -> {
                val view = holder.webPage.webView()!!
                view.url!!
                holder.targetUrl!!
            }
            6 -> {
                val config = holder.webPage.appConfig()
                if (config?.connectData?.data?.enabled == true) {
                    holder.prepareConnect()
                    holder.connectHandler?.getRestoreID()
                }
            }
            7 -> {
                holder.webPage.pageEffect
            }
            8 -> {
                holder.webPage.footerSection
            }
            9 -> {
                val webPage = holder.webPage
                webPage.overlayVisible = false
                webPage.overlayView?.visibility = View.GONE
                holder.webPage.overlayBackdrop?.visibility = View.GONE
            }
            10 -> {
                val toggleHolder = holder.webPage.toggleHolder
                if (toggleHolder != null) {
                    val model = toggleHolder.state as ToggleModel?
                    if (model != null) {
                        model.toggleState.value = false
                    }
                }
            }
            11 -> {
                holder.webPage.loadingView?.visibility = View.GONE
                holder.webPage.loadingBackdrop?.visibility = View.GONE
            }
            12 -> {
                holder.webPage.menu.activeState.value = false
            }
            13 -> {
                val webPage = holder.webPage
                webPage.overlayVisible = true
                webPage.overlayBackdrop?.visibility = View.VISIBLE
                holder.webPage.overlayView?.visibility = View.VISIBLE
            }
            14 -> holder.webPage.menu.show()
            15 -> holder.webPage.menu.setEnabled(false)
            16 -> {
                holder.webPage.bodySection
            }
            17 -> {
                val webPage = holder.webPage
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
