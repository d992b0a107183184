package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AppsFlyerData(
    val enable: Boolean? = null,
)
