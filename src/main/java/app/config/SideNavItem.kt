/*
 * Describes one side navigation entry whose fields are all nullable, with preset colours and a
 * hidden-icons flag, and whose items list nests further entries of the same type to build a tree.
 * Encoding and decoding go through SideNavItemSerializer. The secondary constructor takes a
 * bitmask in field order, from type at bit 0x1 to items at bit 0x400, and fills in each field's
 * default for every clear bit. For example, seen0 = 0x81 keeps the passed type and bgColor but
 * sets label to null, hideIcons to false and color to "#ffffff".
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * SideNavItem
 *
 */
@Serializable(with = SideNavItemSerializer::class)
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
) {
    // Used when decoding: a clear bit in seen0 means the field was absent and takes its default
    constructor(
        seen0: Int,
        type: String?,
        label: String?,
        url: String?,
        title: String?,
        showAppIcon: Boolean?,
        headerPlacement: String?,
        itemsPerRow: Int?,
        bgColor: String?,
        hideIcons: Boolean?,
        color: String?,
        items: List<SideNavItem>?,
    ) : this(
        if ((seen0 and 0x1) == 0) null else type,
        if ((seen0 and 0x2) == 0) null else label,
        if ((seen0 and 0x4) == 0) null else url,
        if ((seen0 and 0x8) == 0) null else title,
        if ((seen0 and 0x10) == 0) null else showAppIcon,
        if ((seen0 and 0x20) == 0) null else headerPlacement,
        if ((seen0 and 0x40) == 0) null else itemsPerRow,
        if ((seen0 and 0x80) == 0) "#000000" else bgColor,
        if ((seen0 and 0x100) == 0) false else hideIcons,
        if ((seen0 and 0x200) == 0) "#ffffff" else color,
        if ((seen0 and 0x400) == 0) null else items,
    )

    /**
     * The array has eleven slots, one per field in declaration order, and only index 10, the items
     * slot, is filled. With PUBLICATION mode, concurrent first reads may each build a list
     * serializer, but every caller then sees the single value that was stored.
     */
    public companion object {
        // Serializer of the items list, created on first use
        public val serializers: Array<Lazy<KSerializer<List<SideNavItem?>>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SideNavItemSerializer.nullable) }
        )
    }
}
