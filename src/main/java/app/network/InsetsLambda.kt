package app.network

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.display.CutoutHelper
import app.screen.ScreenController
import kotlinx.coroutines.launch

class InsetsLambda(val controller: ScreenController, val tag: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (this.tag) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    this.controller.applyInsetsApi30()
                } else {
                    this.controller.applyInsetsLegacy()
                }
                return Unit
            }
            1 -> {
                val hide = value as Boolean
                val pageState = this.controller.state
                if (pageState.deviceType().isLargeScreen || pageState.appConfig!!.enableFullScreen == true) {
                    if (hide) {
                        pageState.insetsController?.hide(WindowInsets.Type.statusBars())
                    } else {
                        pageState.activity.lifecycleScope.launch(block = ScreenStatusRoutine(this.controller))
                    }
                }
                return Unit
            }
            else -> {
                val pageState = this.controller.state
                if (value as Boolean) {
                    val mainActivity = this.controller.activity
                    if (pageState.deviceType().isLargeScreen || pageState.appConfig!!.enableFullScreen == true) {
                        mainActivity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        mainActivity.window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        mainActivity.window.statusBarColor = mainActivity.resources.getColor(android.R.color.transparent)
                        mainActivity.window.navigationBarColor = mainActivity.resources.getColor(android.R.color.transparent)
                        if (Build.VERSION.SDK_INT >= 28) {
                            CutoutHelper.applyCutoutMode(mainActivity.window.attributes)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
