/*
 * Wraps optional NFCData, null by default, encoded with NFCConfigDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = NFCConfigDataSerializer::class)
data class NFCConfigData(
    val data: NFCData? = null
){
    companion object
}
