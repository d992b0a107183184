package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin serializer; the property fileName reads and writes the lowercase key "filename",
 * and every field is null when missing.
 */
@Serializable
data class Shortcuts(

	@SerialName("url")
	val url: String? = null,

	@SerialName("filename")
	val fileName: String? = null,

	@SerialName("label")
	val label: String? = null
)
