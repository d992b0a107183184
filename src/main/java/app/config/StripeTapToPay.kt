package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional Stripe tap to pay data.
@Serializable
data class StripeTapToPay(val data: Stripe? = null)
