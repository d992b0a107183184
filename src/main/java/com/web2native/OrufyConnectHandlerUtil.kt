package com.web2native

import android.app.Activity
import app.network.WebPageState
import com.orufy.connect.OrufyConnect
import org.json.JSONObject

// The app's wrapper around the Orufy Connect chat SDK: the JS bridge's connect calls (JsCommandRunnable's
// connect kinds, BridgeTask kind 6) go through it; WebPageState makes it when connectData.data.enable is on.
class OrufyConnectHandlerUtil(val state: WebPageState) {
    val sdk = OrufyConnect()

    fun showConversation(activity: Activity) = sdk.showConversation(activity)
    fun widgetLogin(payload: String?) = sdk.widgetLogin(payload)
    fun setExternalUserid(payload: String?) = sdk.setExternalUserid(payload)
    fun setChatId(chatId: String) = sdk.setChatId(chatId)
    fun setAppId(payload: String?) = sdk.setAppId(payload)
    fun setUserDetails(payload: String?) = sdk.setUserDetails(payload)
    fun setWidgetConfig(payload: String?) = sdk.setWidgetConfig(payload)
    fun sendChatMessage(payload: String?) = sdk.sendChatMessage(payload)

    // Hands the page the ID that restores its chat: {type: "getRestoreID", restoreId} (no restoreId without one)
    fun getRestoreID() {
        state.bridge.sendResult(JSONObject().put("type", "getRestoreID").put("restoreId", sdk.getRestoreId()))
    }
}
