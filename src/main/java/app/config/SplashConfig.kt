package app.config

import kotlinx.serialization.Serializable

// Splash screen settings; SplashConfigSerializer names the elements and their defaults.
@Serializable(with = SplashConfigSerializer::class)
data class SplashConfig(
    val splashIconWidth: Double? = null,
    val splashIconHeight: Double? = null,
    val showSplashImage: Boolean? = false,
    val customizationType: String? = "DEFAULT",
    val splashWithAnimation: Boolean? = false,
    val loopAnimation: Boolean? = false,
    val animationEndType: String? = "onAnimationEnd",
    val loopTimes: Int? = 0,
    val backgroundColor: String? = "#FFFFFF",
    val logoUrl: String? = null,
    val imgPath: String? = null,
    val useAppIconForSplash: Boolean? = false,
    val splashJsonPath: String? = null,
    val advanceSettings: AdvanceSettings? = AdvanceSettings(),
    val showBrandName: Boolean? = false,
    val brandNameColor: String? = "#ffffff",
    val brandTextPosition: String? = null,
    val showGradient: Boolean? = false,
    val gradient: String? = null,
    val mp4Path: String? = null,
    val mp4PathTab: String? = null,
    val text: String? = null,
    val videoPlayBack: String? = "ONE_TIME",
)
