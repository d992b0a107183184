package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Name/value pair, both nullable and null by default, handled by CustomHeadersListDataSerializer.
 */
@Serializable(with = CustomHeadersListDataSerializer::class)
data class CustomHeadersListData(

	@SerialName("name")
	val name: String? = null,

	@SerialName("value")
	val value: String? = null
)
