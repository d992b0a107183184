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

// The serializer AppIconData names; its elements are AppIconData's fields, all null by default
@OptIn(InternalSerializationApi::class)
object AppIconDataSerializer : GeneratedSerializer<AppIconData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.AppIconData", this, 7).apply {
        addElement("iconText", true)
        addElement("fontFamily", true)
        addElement("fontWeight", true)
        addElement("backgroundColor", true)
        addElement("color", true)
        addElement("fontSize", true)
        addElement("imgPath", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: AppIconData) {
        encoder.beginStructure(descriptor).run {
            if (shouldEncodeElementDefault(descriptor, 0) || value.iconText != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconText)
            if (shouldEncodeElementDefault(descriptor, 1) || value.fontFamily != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fontFamily)
            if (shouldEncodeElementDefault(descriptor, 2) || value.fontWeight != null)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.fontWeight)
            if (shouldEncodeElementDefault(descriptor, 3) || value.backgroundColor != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.backgroundColor)
            if (shouldEncodeElementDefault(descriptor, 4) || value.color != null)
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.color)
            if (shouldEncodeElementDefault(descriptor, 5) || value.fontSize != null)
                encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.fontSize)
            if (shouldEncodeElementDefault(descriptor, 6) || value.imgPath != null)
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.imgPath)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AppIconData {
        var iconText: String? = null
        var fontFamily: String? = null
        var fontWeight: Int? = null
        var backgroundColor: String? = null
        var color: String? = null
        var fontSize: Int? = null
        var imgPath: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> iconText = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconText)
                1 -> fontFamily = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fontFamily)
                2 -> fontWeight = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), fontWeight)
                3 -> backgroundColor = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), backgroundColor)
                4 -> color = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), color)
                5 -> fontSize = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), fontSize)
                6 -> imgPath = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), imgPath)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AppIconData(
            iconText = iconText,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            backgroundColor = backgroundColor,
            color = color,
            fontSize = fontSize,
            imgPath = imgPath
        )
    }
}
