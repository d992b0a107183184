/*
 * Serializable config that wraps an optional list of floating action menu entries; a missing list
 * decodes as null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.FloatingActionMenu")
data class FloatingActionMenu(
    val data: List<FloatingActionMenuData>? = null,
)
