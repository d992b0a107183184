package app.config

import kotlinx.serialization.Serializable

@Serializable(with = InAppPurchaseFullDataSerializer::class)
data class InAppPurchaseFullData(
    val data: InAppPurchaseData? = null,
)
