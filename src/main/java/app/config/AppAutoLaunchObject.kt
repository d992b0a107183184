/*
 * Wraps optional AppAutoLaunchData; a custom serializer handles its encoding and decoding.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = AppAutoLaunchObjectSerializer::class)
data class AppAutoLaunchObject(
    val data: AppAutoLaunchData? = null
)  {

    companion object;
}
