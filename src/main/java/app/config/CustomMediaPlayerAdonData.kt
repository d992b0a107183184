/*
 * Holds one optional enable flag, encoded with CustomMediaPlayerAdonDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = CustomMediaPlayerAdonDataSerializer::class)
data class CustomMediaPlayerAdonData(
    val enable: Boolean? = null
){
    companion object
}
