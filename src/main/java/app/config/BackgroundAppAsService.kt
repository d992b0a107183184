/*
 * Serializable wrapper whose single optional BackgroundAppAsServiceData payload defaults to null
 * when absent from input.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.BackgroundAppAsService")
data class BackgroundAppAsService(
    val data: BackgroundAppAsServiceData? = null,
)
