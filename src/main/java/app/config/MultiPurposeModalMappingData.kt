package app.config

import kotlinx.serialization.Serializable

// A URL mapping of the multi-purpose modal: link and how it is matched (type).
@Serializable(with = MultiPurposeModalMappingDataSerializer::class)
data class MultiPurposeModalMappingData(
    val link: String? = null,
    val type: String? = null,
)
