/*
 * Serializable sticky footer config in which iconColor and textColor default to the string #666666
 * and every other field defaults to null, including the tabs list of RichBottomBarTabs.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class StickyFooterItem(
    val regEx: String? = null,
    val mapping: List<Int>? = null,
    val fontFamily: String? = null,
    val bgColor: String? = null,
    val iconColor: String? = "#666666",
    val tabs: List<RichBottomBarTabs>? = null,
    val fontSize: Int? = null,
    val iconFontSize: Int? = null,
    val textColor: String? = "#666666",
    val iconWeight: String? = null,
    val height: Int? = null,
    val activeIconColor: String? = null,
    val activeTextColor: String? = null
)
