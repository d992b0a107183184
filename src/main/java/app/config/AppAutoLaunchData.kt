package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AppAutoLaunchData(
    val enable: Boolean? = null
){
    companion object
}
