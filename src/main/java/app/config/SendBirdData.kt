/*
 * Serializable config with an enable flag that defaults to false and an app id that defaults to
 * null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.SendBirdData")
data class SendBirdData(
    val enable: Boolean? = false,
    val appId: String? = null,
)
