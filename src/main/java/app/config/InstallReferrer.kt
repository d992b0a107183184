package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin serializer; a missing key takes the default (false and "targetUrl"), while an
 * explicit null stays null.
 */
@Serializable
data class InstallReferrer(

	@SerialName("enable")
	val enable: Boolean? = false,

	@SerialName("referrer_key")
	val referrerKey: String? = "targetUrl"
)
