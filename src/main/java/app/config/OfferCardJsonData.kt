/*
 * Serializable config with one nullable enable flag whose default is null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class OfferCardJsonData(
    val enable: Boolean? = null
)
