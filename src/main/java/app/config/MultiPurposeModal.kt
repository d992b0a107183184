package app.config

import kotlinx.serialization.Serializable

// Multi-purpose modal: its entries, each with the URL mappings it is shown for.
@Serializable
data class MultiPurposeModal(
    val data: List<MultiPurposeModalMapping>? = null,
)
