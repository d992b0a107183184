package app.config

import kotlinx.serialization.Serializable

// APPS_FLYER: its one reader (SplashNavigation handleIntent) asks whether the add-on is enabled,
// which this config keeps as data.enable like the other add-ons
@Serializable
data class AppsFlyer(
    val data: AppsFlyerData? = null,
)
