/*
 * Maps FloatingActionMenuMapping to and from two optional, nullable strings: "link" at index 0 and
 * "type" at index 1. serialize writes each string only when it is non-null or the format encodes
 * defaults. deserialize reads elements in whatever order the input gives them and keeps the last
 * value for each index; it sets bit 0x1 for link and 0x2 for type. The resulting mask goes to the
 * class constructor as its last argument, after link and type, unlike the single-field serializers
 * here, which pass it first.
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

@OptIn(InternalSerializationApi::class)
internal object FloatingActionMenuMappingSerializer : GeneratedSerializer<FloatingActionMenuMapping> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.FloatingActionMenuMapping",this, 2).apply {
            addElement("link", true)
            addElement("type", true)
        }

    override fun serialize(encoder: Encoder, value: FloatingActionMenuMapping) {
        val output = encoder.beginStructure(descriptor)

        // link
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.link != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.link)
        }

        // type
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FloatingActionMenuMapping {
        val decoder = decoder.beginStructure(descriptor)

        var link: String? = null
        var type: String? = null
        // Example: input with only "type" yields seen = 0x2, and input with both keys yields 0x3.
        var seen = 0

        var reading = true
        while (reading) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                // DECODE_DONE ends the loop; any index other than 0 or 1 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    link = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), link)
                    seen = seen or 0x1
                }
                1 -> {
                    type = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        return FloatingActionMenuMapping(link, type, seen)
    }

    /**
     * Entries follow descriptor order, link then type, and both are the same nullable String
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
