/*
 * Holds one optional enable flag, serialized under a fixed qualified name. If the flag is absent,
 * it stays null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.BackgroundAppAsServiceData")
data class BackgroundAppAsServiceData(
    val enable: Boolean? = null,
)
