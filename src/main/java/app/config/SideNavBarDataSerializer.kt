/*
 * Encodes and decodes SideNavBarData as six optional elements at indices 0 to 5: enable, tabs,
 * bgColor, color, showCrossButton and sidebarPlacement. The list serializer for tabs comes from
 * the lazily built array on SideNavBarData's companion and is cast to its concrete type, while the
 * scalar fields use the built-in String and Boolean serializers. When encoding, four elements are
 * compared against fixed defaults, so only values that differ are written unless the format
 * encodes defaults. Decoding builds a six-bit presence mask and passes it first to the class's
 * seven-argument constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
internal object SideNavBarDataSerializer : GeneratedSerializer<SideNavBarData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SideNavBarData", this, 6).apply {
        addElement("enable", true)
        addElement("tabs", true)
        addElement("bgColor", true)
        addElement("color", true)
        addElement("showCrossButton", true)
        addElement("sidebarPlacement", true)
    }

    override fun serialize(encoder: Encoder, value: SideNavBarData) {
        val output = encoder.beginStructure(descriptor)
        // Reading the companion's array here and in deserialize reuses one lazily created list
        // serializer instead of building a new one on each call.
        val childSerializers = SideNavBarData.childSerializers

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.tabs != null) {
            // Slot 1 of the companion array must hold a List<Tab?> serializer; the cast is
            // unchecked, so a wrong entry fails only when a list is actually written or read.
            output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<Tab?>>, value.tabs)
        }
        // Example: a bgColor of "#ffffff" is left out and "#000000" is written, while null is
        // written as an explicit null because null differs from the default string.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.bgColor != "#ffffff") {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bgColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.color != "#ffffff") {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.color)
        }
        // Only a showCrossButton of true is skipped; false and null are both written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.showCrossButton != true) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.showCrossButton)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.sidebarPlacement != "left") {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.sidebarPlacement)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SideNavBarData {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = SideNavBarData.childSerializers

        // Bits 0x1 through 0x20 follow element indices 0 to 5. A record carrying only tabs and
        // color gives 0x2 or 0x8 = 0xA, and one with all six gives 0x3F.
        var seen = 0
        var enable: Boolean? = null
        var tabs: List<Tab?>? = null
        var bgColor: String? = null
        var color: String? = null
        var showCrossButton: Boolean? = null
        var sidebarPlacement: String? = null

        var reading = true
        while (reading) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    enable = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                    seen = seen or 0x1
                }
                1 -> {
                    tabs = decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<Tab?>>, tabs)
                    seen = seen or 0x2
                }
                2 -> {
                    bgColor = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bgColor)
                    seen = seen or 0x4
                }
                3 -> {
                    color = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), color)
                    seen = seen or 0x8
                }
                4 -> {
                    showCrossButton = decoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), showCrossButton)
                    seen = seen or 0x10
                }
                5 -> {
                    sidebarPlacement = decoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), sidebarPlacement)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // Fields that never appeared are still null here, so only the mask tells an absent field
        // apart from an explicit null.
        return SideNavBarData(seen, enable, tabs, bgColor, color, showCrossButton, sidebarPlacement)
    }

    /**
     * The order must match the addElement calls, because the descriptor, built with this
     * serializer, uses these entries to describe its elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SideNavBarData.childSerializers
        return arrayOf(
            Boolean.serializer().nullable,
            (childSerializers[1].value as KSerializer<List<Tab?>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }
}
