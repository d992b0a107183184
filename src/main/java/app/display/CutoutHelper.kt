package app.display

import android.view.WindowManager

// Display cutouts (API 28+)
object CutoutHelper {
    // Lets the window lay out into the cutout on the screen's short edges
    fun applyCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
