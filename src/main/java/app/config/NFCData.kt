/*
 * Serializable config with one nullable enable flag; missing input leaves it null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class NFCData(
    val enable: Boolean? = null
) {
    companion object;
}
