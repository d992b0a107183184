package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin serializer; all four fields are optional and null when missing, and "index" is
 * read as a Long.
 */
@Serializable
data class MultipleAppIconData(

	@SerialName("title")
	val title: String? = null,

	@SerialName("fileUrl")
	val fileUrl: String? = null,

	@SerialName("fileName")
	val fileName: String? = null,

	@SerialName("index")
	val index: Long? = null
)
