/*
 * Serves two callbacks around one video player, chosen by the case number: case 0 returns the
 * disposal effect for the player, and any other case builds the view that shows its video.
 */
package app.webview

import app.effects.DisposeEffectLambda
import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer

class VideoSurfaceLambda(
    val player: ExoPlayer,
    val caseNumber: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseNumber) {
            // DisposableEffect body for the player
            0 -> DisposeEffectLambda(player)

            // AndroidView factory hosting the player's surface
            else -> FrameLayout(p1 as Context).apply {
                this.addView(SurfaceView(p1).apply {
                    // The surface fills the frame in both directions.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // The holder callback gets the same player, so surface events reach it.
                    holder.addCallback(VideoPlayerCallback(player))
                })
            }
        }
    }
}
