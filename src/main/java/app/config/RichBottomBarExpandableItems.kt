package app.config

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarExpandableItems(
    /**
     * The url mapped to this item.
     */
    val url: String? = null,
    /**
     * The label for this item.
     */
    val label: String? = null,
    /**
     * The icon for this item.
     */
    val icon: String? = null,
)
