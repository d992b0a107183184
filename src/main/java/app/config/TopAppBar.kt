package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin serializer; it holds a nullable list of nullable entries and a map whose keys
 * and values may both be null.
 */
@Serializable
data class TopAppBar(

	@SerialName("data")
	val data: List<TopAppBarData?>? = null,

	@SerialName("images")
	val images: Map<String?, TopAppBarImagesData?>? = null
)
