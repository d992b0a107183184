package app.webview

import com.airbnb.lottie.FontAssetDelegate

/**
 * Font lookup of the splash's Lottie animation: its fonts sit beside its images, in lottie_animation_asset_w2n/.
 */
class SplashFontAssetDelegate : FontAssetDelegate() {
    override fun getFontPath(fontFamily: String, fontStyle: String, fontName: String): String =
        "lottie_animation_asset_w2n/$fontFamily.ttf"
}
