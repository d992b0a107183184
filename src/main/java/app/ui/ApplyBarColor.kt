package app.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import app.window.WindowStyler

/**
 * Colours the status and navigation bars with [color] ("#RRGGBB") while the screen that calls it shows.
 */
@Composable
fun ApplyBarColor(color: String) {
    val activity = LocalContext.current as Activity
    SideEffect { WindowStyler.styleWindowTransparent(activity, color, color, true) }
}
