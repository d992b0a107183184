/*
 * Serializable config with one nullable enable flag, left null when absent.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Barcode(
    val enable: Boolean? = null
) {
    companion object;
}
