package com.web2native

import android.app.Activity

// Stand-in for the Orufy Connect chat SDK, which is not part of this app: there is no conversation to show.
class OrufyConnectHandlerUtil {
    fun showConversation(activity: Activity) {}

    // The calls the JS bridge makes (JsCommandRunnable's connect kinds, PrintTask kind 6); no SDK behind them yet
    fun widgetLogin(payload: String?) {}
    fun setExternalUserid(payload: String?) {}
    fun setChatId(chatId: String) {}
    fun setAppId(payload: String?) {}
    fun setUserDetails(payload: String?) {}
    fun setWidgetConfig(payload: String?) {}
    fun sendChatMessage(payload: String?) {}
    fun getRestoreID() {}
}
