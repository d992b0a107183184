package app.config

import kotlinx.serialization.Serializable

// The config's version only; AppConfigLoader.parseVersion reads it
@Serializable(with = AppConfigVersionSerializer::class)
data class AppConfigVersion(
    val v: Int? = null,
)
