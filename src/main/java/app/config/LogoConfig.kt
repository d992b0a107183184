/*
 * Holds the logo color and position, defaulting to black and center.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class LogoConfig(
    val logoColor: String? = "#000000",
    val logoPosition: String? = "center"
)
