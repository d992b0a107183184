package app.webview

import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer

/**
 * Shows the player's video on the surface while the surface exists.
 */
class VideoPlayerCallback(private val player: ExoPlayer) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setVideoSurface(holder.surface)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player.clearVideoSurface(holder.surface)
    }
}
