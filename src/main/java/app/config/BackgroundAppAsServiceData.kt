package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BackgroundAppAsServiceData(

	@SerialName("enable")
	val enable: Boolean? = null
)
