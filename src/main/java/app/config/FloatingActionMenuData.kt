/*
 * Holds the optional settings of a floating action menu, with every field nullable and defaulting
 * to null, and routes its serialization through FloatingActionMenuDataSerializer. The extra
 * constructor takes a bitmask whose bits, from 0x1 up to 0x200, match the ten fields in
 * declaration order. The companion's childSerializers array follows that same order, index by
 * index.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A field is kept only when its bit in seen is set. For example, seen = 0x5 sets bits 0x1 and 0x4,
 * so only icon and tabs survive and the other eight fields become null.
 */
@Serializable(with = FloatingActionMenuDataSerializer::class)
data class FloatingActionMenuData(
    val icon : String? = null,
    val mapping : List<@Serializable(with = FloatingActionMenuMappingSerializer::class) FloatingActionMenuMapping>? = null,
    val tabs : List<@Serializable(with = FloatingActionMenuTabsSerializer::class) FloatingActionMenuTabs>? = null,
    val regex : String?=null,
    val position : String? = null,
    val showLabel : Boolean? = null,
    val textColor : String? = null,
    val menuBgColor : String? = null,
    val bgColor : String? = null,
    val menuTextColor : String? = null,
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(
        seen: Int,
        icon: String?,
        mapping: List<FloatingActionMenuMapping>?,
        tabs: List<FloatingActionMenuTabs>?,
        regex: String?,
        position: String?,
        showLabel: Boolean?,
        textColor: String?,
        menuBgColor: String?,
        bgColor: String?,
        menuTextColor: String?,
    ) : this(
        if ((seen and 0x1) == 0) null else icon,
        if ((seen and 0x2) == 0) null else mapping,
        if ((seen and 0x4) == 0) null else tabs,
        if ((seen and 0x8) == 0) null else regex,
        if ((seen and 0x10) == 0) null else position,
        if ((seen and 0x20) == 0) null else showLabel,
        if ((seen and 0x40) == 0) null else textColor,
        if ((seen and 0x80) == 0) null else menuBgColor,
        if ((seen and 0x100) == 0) null else bgColor,
        if ((seen and 0x200) == 0) null else menuTextColor,
    )

    /**
     * Only indexes 1 and 2, mapping and tabs, hold serializers. PUBLICATION lets racing first
     * calls each build a ListSerializer, but every reader then sees the single stored value.
     */
    companion object {
        // Serializers of the list fields, created on first use
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FloatingActionMenuMappingSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FloatingActionMenuTabsSerializer) },
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
