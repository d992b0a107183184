package app.config

import kotlinx.serialization.Serializable

@Serializable
data class InAppReviewFullData (
    val data: InAppReviewData? = null
)
