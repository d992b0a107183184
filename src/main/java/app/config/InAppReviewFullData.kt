/*
 * Wraps optional InAppReviewData and is serialized through InAppReviewFullDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = InAppReviewFullDataSerializer::class)
data class InAppReviewFullData (
    val data: InAppReviewData? = null
)
