package app.config

import kotlinx.serialization.Serializable

@Serializable
data class NFCConfigData(
    val data: NFCData? = null
){
    companion object
}
