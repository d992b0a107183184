package app.network

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.display.CutoutHelper
import app.screen.ScreenController
import kotlinx.coroutines.launch

class InsetsLambda(val state: ScreenController, val tag: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (this.tag) {
            0 -> {
                if (Build.VERSION.SDK_INT >= 30) {
                    this.state.applyInsetsApi30()
                } else {
                    this.state.applyInsetsLegacy()
                }
                return Unit
            }
            1 -> {
                val b = value as Boolean
                val state2 = this.state.state
                if (state2.deviceType().isLargeScreen || state2.appConfig!!.enableFullScreen == true) {
                    if (b) {
                        state2.insetsController?.hide(WindowInsets.Type.statusBars())
                    } else {
                        state2.activity.lifecycleScope.launch(block = ScreenStatusRoutine(this.state))
                    }
                }
                return Unit
            }
            else -> {
                val state3 = this.state.state
                if (value as Boolean) {
                    val mainActivity = this.state.activity
                    if (state3.deviceType().isLargeScreen || state3.appConfig!!.enableFullScreen == true) {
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
