package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional RevenueCat data.
@Serializable
data class RevenueCatFullData(val data: RevenueCatData? = null)
