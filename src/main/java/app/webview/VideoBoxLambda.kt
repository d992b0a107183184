package app.webview

import androidx.media3.exoplayer.ExoPlayer

class VideoBoxLambda(
    val player: ExoPlayer,
    val aspectRatio: Float,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as R.G_2
        val changed = changedArg as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val playerChanged = composer.h(player)
            var factory = composer.L()
            // the surface factory is remembered per player
            if (playerChanged || factory == R.k.a) {
                factory = VideoSurfaceLambda(player, 1)
                composer.h0(factory)
            }
            g1.l_2.b(factory as Function1<*, *>, C.i_2.d(C.m0_2.c, aspectRatio), null, composer, 0, 4)
        } else {
            composer.R()
        }
    }
}
