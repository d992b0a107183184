package com.web2native

import android.app.Activity

// Stand-in for the Orufy Connect chat SDK, which is not part of this app: there is no conversation to show.
class OrufyConnectHandlerUtil {
    fun showConversation(activity: Activity) {}
}
