/*
 * Serializable bottom-bar tab config in which isExpandable and hideIconsOfExpandableOptions
 * default to false and all other fields default to null, including the nested expandableIcons
 * list.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarTabs(
    val url: String? = null,
    val label: String? = null,
    val icon: String? = null,
    val isExpandable: Boolean? = false,
    val type: String? = null,
    val floatingBtnPosition: String? = null,
    val hideIconsOfExpandableOptions: Boolean? = false,
    val expandableIcons: List<RichBottomBarExpandableItems>? = null
)
