package app.config

import kotlinx.serialization.Serializable

/**
 * SideNavItem
 *
 */
@Serializable
public data class SideNavItem(
    /**
     * Type
     *
     */
    public val type: String? = null,
    /**
     * Label
     *
     */
    public val label: String? = null,
    /**
     * Url
     *
     */
    public val url: String? = null,
    /**
     * Title
     */
    public val title: String? = null,
    /**
     * Show App Icon
     */
    public val showAppIcon: Boolean? = null,
    /**
     * Header Placement
     */
    public val headerPlacement: String? = null,
    /**
     * Items Per Row
     */
    public val itemsPerRow: Int? = null,
    /**
     * Bg Color
     */
    public val bgColor: String? = "#000000",
    /**
     * Hide Icons
     */
    public val hideIcons: Boolean? = false,
    /**
     * Color
     */
    public val color: String? = "#ffffff",
    /**
     * Items
     */
    public val items: List<SideNavItem>? = null,
)
