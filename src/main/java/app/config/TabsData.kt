/*
 * Serializable description of one tab: its link, label, type, icon styling, expandable icons, id
 * and a hidden flag, with every field optional when decoded.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isHidden falls back to false rather than null when its key is absent, though an explicit null
 * still decodes as null.
 */
@Serializable
@SerialName("com.web2native.core_resources.app_config.TabsData")
data class TabsData(

    val url: String? = null,
    val icon: String? = null,
    val type: String? = null,
    val label: String? = null,
    val iconColor: String? = null,
    val iconBgColor: String? = null,
    val iconStrokeColor: String? = null,
    val iconStrokeWidth: Int? = null,
    val iconBorderRadius: Int? = null,
    val expandableIcons: List<String>? = null,
    val expandableMenuStyle: String? = null,
    val id: String? = null,
    val isHidden: Boolean? = false,
)
