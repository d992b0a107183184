/*
 * Holds one optional enable flag, null by default, with a plugin-generated serializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundLocationAdonData(
    val enable: Boolean? = null
){
    companion object
}
