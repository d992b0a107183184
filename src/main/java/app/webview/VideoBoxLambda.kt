/*
 * Plays a bundled splash video: SplashVideoPlayer builds one ExoPlayer per video name and ties its
 * cleanup to VideoSurfaceLambda case 0, and VideoBoxLambda shows it through a view from case 1.
 */
package app.webview

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.network.WebPageState

/**
 * The splash video (splash type MP4): the bundled asset [videoName] played by an ExoPlayer on a
 * SurfaceView, at the given aspect ratio; the player is released with the splash.
 */
@Composable
fun SplashVideoPlayer(videoName: String, pageState: WebPageState, aspectRatio: Float) {
    val context = LocalContext.current
    // A new videoName builds a new player; playWhenReady is set before prepare so playback begins
    // once the media is ready.
    val player = remember(videoName) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri("asset:///$videoName"))
            repeatMode = if (pageState.appConfig?.splash?.videoPlayBack == "ONE_TIME") {
                Player.REPEAT_MODE_OFF
            } else {
                Player.REPEAT_MODE_ONE
            }
            playWhenReady = true
            prepare()
        }
    }
    DisposableEffect(player) {
        // The effect is keyed on the player, so the disposal returned by case 0 runs for the old
        // player when a new one replaces it.
        VideoSurfaceLambda(player, 0).invoke(null) as DisposableEffectResult
    }
    Box(contentAlignment = Alignment.Center) {
        VideoBoxLambda(player, aspectRatio)
    }
}

@Composable
fun VideoBoxLambda(
    player: ExoPlayer,
    aspectRatio: Float,
) {
    // the surface factory is remembered per player
    val factory = remember(player) { VideoSurfaceLambda(player, 1) }
    // aspectRatio must be above zero or Compose throws; 16f/9f in a 360dp-wide box gives 202.5dp
    // of height.
    AndroidView(
        factory = { factory(it) as View },
        modifier = Modifier.fillMaxSize().aspectRatio(aspectRatio)
    )
}
