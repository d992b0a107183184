package com.web2native

// Launches the app by itself (the APP_AUTO_LAUNCH add-on); WebPageState.autoLaunchUtil
class AppAutoLaunchUtil
