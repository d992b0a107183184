/*
 * Holds an optional enable flag, API key and app id, each null by default.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
 data class InterCommData(
    val enable: Boolean? = null,
    val apiKey: String? = null,
    val appId: String? = null
){
    companion object
}
