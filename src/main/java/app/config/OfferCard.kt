package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional offer card data.
@Serializable
data class OfferCard(val data: OfferCardJsonData? = null)
