/*
 * One tab's url, type, label and icon, all nullable, encoded through a custom serializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = FloatingActionMenuTabsSerializer::class)
data class FloatingActionMenuTabs(
    val url: String? = null,
    val type: String? = null,
    val label: String? = null,
    val icon: String? = null
){
    companion object;

}
