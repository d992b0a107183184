package app.config

import kotlinx.serialization.Serializable

// Holds only what the app reads: the launch state (SplashNavigation.showLivePreview).
@Serializable
data class IapLaunchActivity(
    val value: Boolean? = null,
)
