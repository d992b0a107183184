package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AppAutoLaunchObject(
    val data: AppAutoLaunchData? = null
)  {

    companion object;
}
