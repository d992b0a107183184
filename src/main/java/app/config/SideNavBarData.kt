/*
 * Holds side navigation fields and is serialized by SideNavBarDataSerializer: an enable flag, a
 * tab list, two color strings, a cross-button flag and a placement string. The seen-mask
 * constructor and the lazily built childSerializers array both follow the same field order, with
 * enable at index 0 through sidebarPlacement at index 5.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Example for the seen-mask constructor: seen = 0x05 keeps enable and bgColor from the arguments.
 * It sets tabs to null, color to "#ffffff", showCrossButton to true and sidebarPlacement to
 * "left". A set bit keeps even a null argument.
 */
@Serializable(with = SideNavBarDataSerializer::class)
data class SideNavBarData(
    val enable: Boolean? = null,
    val tabs: List<Tab?>? = null,
    val bgColor: String? = "#ffffff",
    val color: String? = "#ffffff",
    val showCrossButton: Boolean? = true,
    val sidebarPlacement: String? = "left"
) {
    // Used when decoding: a clear bit in seen means the field was absent and takes its default
    constructor(
        seen: Int,
        enable: Boolean?,
        tabs: List<Tab?>?,
        bgColor: String?,
        color: String?,
        showCrossButton: Boolean?,
        sidebarPlacement: String?,
    ) : this(
        if ((seen and 0x1) == 0) null else enable,
        if ((seen and 0x2) == 0) null else tabs,
        if ((seen and 0x4) == 0) "#ffffff" else bgColor,
        if ((seen and 0x8) == 0) "#ffffff" else color,
        if ((seen and 0x10) == 0) true else showCrossButton,
        if ((seen and 0x20) == 0) "left" else sidebarPlacement,
    )

    /**
     * Entry i serves field i in constructor order, so reordering fields without reordering this
     * array would pair values with the wrong serializer.
     */
    companion object {
        // Serializers of the fields, created on first use
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { Boolean.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TabSerializer.nullable) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { Boolean.serializer().nullable },
            lazy(LazyThreadSafetyMode.PUBLICATION) { String.serializer().nullable },
        )
    }
}
