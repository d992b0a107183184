/*
 * Four nullable strings, all null by default, serialized by the plugin's generated serializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class PageIndicator(
    val activeColor: String?=null,
    val inactiveColor: String? = null,
    val position: String? =  null,
    val type: String? = null
){
    companion object
}
