/*
 * Converts SideNavItem to and from a structure of eleven optional elements through the
 * kotlinx.serialization encoder and decoder API. The init block registers the element names in
 * index order 0 to 10. childSerializers, serialize and deserialize all refer to elements by those
 * same numeric indices, so adding or reordering an element means changing all four together. Slot
 * 10 of SideNavItem.serializers supplies the serializer for items, whose result is treated as a
 * list of SideNavItem, so items can nest further entries. On input each element seen is recorded
 * as one bit of an Int mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
internal object SideNavItemSerializer : GeneratedSerializer<SideNavItem> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SideNavItem", this, 11)

    /**
     * The order of these calls sets each element's index: type is 0 and items is 10. These must
     * match the when branches in deserialize and the index arguments in serialize.
     */
    init {
        descriptor.addElement("type", isOptional = true)
        descriptor.addElement("label", isOptional = true)
        descriptor.addElement("url", isOptional = true)
        descriptor.addElement("title", isOptional = true)
        descriptor.addElement("showAppIcon", isOptional = true)
        descriptor.addElement("headerPlacement", isOptional = true)
        descriptor.addElement("itemsPerRow", isOptional = true)
        descriptor.addElement("bgColor", isOptional = true)
        descriptor.addElement("hideIcons", isOptional = true)
        descriptor.addElement("color", isOptional = true)
        descriptor.addElement("items", isOptional = true)
    }

    /**
     * Returned in descriptor order, one nullable serializer per element. Element 10 uses the
     * lazily resolved slot from SideNavItem.serializers, and the !! throws if that slot is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val groupSerializer = SideNavItem.serializers

        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            groupSerializer[10]!!.value.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: SideNavItem) {
        val output = encoder.beginStructure(descriptor)

        // Read once per call so that element 10 can be written with the slot's serializer.
        val groupSerializer = SideNavItem.serializers

        // Elements 0 to 6 and element 10 are compared with null. They are written only when set,
        // or when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != null)
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.label != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.url != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.url)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.title != null)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.showAppIcon != null)
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.showAppIcon)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.headerPlacement != null)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.headerPlacement)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.itemsPerRow != null)
            output.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.itemsPerRow)
        // Elements 7, 8 and 9 are compared with non-null defaults: bgColor with "#000000",
        // hideIcons with false and color with "#ffffff". A value equal to its default is left out.
        // A null differs from the default, so it is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.bgColor != "#000000")
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.bgColor)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.hideIcons != false)
            output.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.hideIcons)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.color != "#ffffff")
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.color)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.items != null)
            output.encodeNullableSerializableElement(descriptor, 10, groupSerializer[10]!!.value, value.items)

        // Closes the structure after the last element so the encoder can finish the object.
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SideNavItem {
        val input = decoder.beginStructure(descriptor)

        val groupSerializer = SideNavItem.serializers

        // Bit n is set when element n arrives. For example, input with only label and items sets
        // bits 1 and 10, giving 2 + 1024 = 1026; eleven bits fit in one Int.
        var bitMask0 = 0
        var type: String? = null
        var label: String? = null
        var url: String? = null
        var title: String? = null
        var showAppIcon: Boolean? = null
        var headerPlacement: String? = null
        var itemsPerRow: Int? = null
        var bgColor: String? = null
        var hideIcons: Boolean? = null
        var color: String? = null
        var items: List<SideNavItem>? = null

        // Elements can arrive in any order, and the loop runs until the decoder reports
        // DECODE_DONE. A key seen twice is decoded again, with its earlier value passed as the
        // previous one.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    label = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    url = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), url)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    showAppIcon = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), showAppIcon)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    headerPlacement = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), headerPlacement)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    itemsPerRow = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), itemsPerRow)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    bgColor = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), bgColor)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    hideIcons = input.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), hideIcons)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    color = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), color)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    // The slot's serializer returns an untyped value, so the result is cast to a
                    // nullable list of SideNavItem.
                    items = input.decodeNullableSerializableElement(descriptor, 10, groupSerializer[10]!!.value, items) as List<SideNavItem>?
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Passing the mask along with the possibly null values lets the constructor tell an
        // element that was absent from one that was sent as null.
        return SideNavItem(
            seen0 = bitMask0,
            type = type,
            label = label,
            url = url,
            title = title,
            showAppIcon = showAppIcon,
            headerPlacement = headerPlacement,
            itemsPerRow = itemsPerRow,
            bgColor = bgColor,
            hideIcons = hideIcons,
            color = color,
            items = items
        )
    }
}
