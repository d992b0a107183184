package app.config

import kotlinx.serialization.Serializable

// One ad placement of admobAds.data;
// only the members its reader (DispatchLambda kind 2) uses
@Serializable
data class AdDatum(
    val adId: String? = null,
    val type: String? = null,
    val position: String? = null,
    val urlPattern: String? = null,
    val pageMode: String? = null,
    val delaySeconds: Int? = null,
)
