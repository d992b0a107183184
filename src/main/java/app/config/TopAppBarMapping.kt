package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TopAppBarMapping(
    val link: String? = null,
    val type: String? = null
){
    companion object
}
