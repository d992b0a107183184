package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional RevenueCat data.
@Serializable(with = RevenueCatFullDataSerializer::class)
data class RevenueCatFullData(val data: RevenueCatData? = null)
