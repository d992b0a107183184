/*
 * Holds optional display settings for an app icon, all defaulting to null, with serialization
 * handled by AppIconDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = AppIconDataSerializer::class)
data class AppIconData(
    val iconText: String? = null,
    val fontFamily: String? = null,
    val fontWeight: Int? = null,
    val backgroundColor: String? = null,
    val color: String? = null,
    val fontSize: Int? = null,
    val imgPath: String? = null
)
