package com.orufy.connect

import android.app.Activity

// Stand-in for the Orufy Connect chat SDK, which can't be had here: it shows no widget and no conversation,
// gets no messages or notifications; it records each call made into it (name and argument) in [calls].
class OrufyConnect {
    val calls = mutableListOf<Pair<String, Any?>>()

    private fun record(name: String, argument: Any?) {
        calls += name to argument
    }

    fun widgetLogin(payload: String?) = record("widgetLogin", payload)
    fun setExternalUserid(payload: String?) = record("setExternalUserid", payload)
    fun setChatId(chatId: String) = record("setChatId", chatId)
    fun setAppId(payload: String?) = record("setAppId", payload)
    fun setUserDetails(payload: String?) = record("setUserDetails", payload)
    fun setWidgetConfig(payload: String?) = record("setWidgetConfig", payload)
    fun sendChatMessage(payload: String?) = record("sendChatMessage", payload)
    fun showConversation(activity: Activity) = record("showConversation", activity)

    // No conversation was held, so there is no ID to restore it by
    fun getRestoreId(): String? {
        record("getRestoreId", null)
        return null
    }
}
