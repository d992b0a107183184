/*
 * Pairs an optional link with an optional type, encoded by TopAppBarMappingSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = TopAppBarMappingSerializer::class)
data class TopAppBarMapping(
    val link: String? = null,
    val type: String? = null
){
    companion object
}
