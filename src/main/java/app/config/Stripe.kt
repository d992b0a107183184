package app.config

import kotlinx.serialization.Serializable

@Serializable(with = StripeSerializer::class)
data class Stripe(
    val enable: Boolean? = null,
)
