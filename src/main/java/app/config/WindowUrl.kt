/*
 * Holds one nullable regex string, serialized through WindowUrlSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = WindowUrlSerializer::class)
data class WindowUrl(
    val regex: String? = null
)
