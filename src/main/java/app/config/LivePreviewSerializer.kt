/*
 * Converts LivePreview to and from a structure with one optional element, data, and hands that
 * element to the LivePreviewData serializer. The element is added to the descriptor in the init
 * block, which runs when the object is first accessed, so it exists before any method reads the
 * descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
internal object LivePreviewSerializer : GeneratedSerializer<LivePreview> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.LivePreview", this, 1)

    init {
        descriptor.addElement("data", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LivePreviewData.serializer().nullable)
    }

    override fun serialize(encoder: Encoder, value: LivePreview) {
        val output = encoder.beginStructure(descriptor)
        // Null is the default for data, so a null value is written only when the format asks for
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            output.encodeNullableSerializableElement(descriptor, 0, LivePreviewData.serializer(), value.data)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LivePreview {
        // Stays 0 when data is missing and becomes 1 once element 0 is read, even if its value is
        // null, so the constructor can tell an absent element from an explicit null.
        var bitMask0 = 0
        var data: LivePreviewData? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    data = input.decodeNullableSerializableElement(descriptor, 0, LivePreviewData.serializer(), data)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return LivePreview(
            seen1 = bitMask0,
            data = data
        )
    }
}
