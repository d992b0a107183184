package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BeaconFullData(
    val data: BeaconData? = null
)
