/*
 * Converts MappingData to and from any kotlinx.serialization format as a structure of two optional
 * nullable strings: link at index 0 and type at index 1. The descriptor fixes those indices, and
 * serialize, deserialize and childSerializers all depend on that same order. Decoding collects
 * each field as the decoder reports it, then passes both values and a bitmask of the fields seen
 * to the MappingData constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MappingDataSerializer : GeneratedSerializer<MappingData> {

    /**
     * Element order sets the indices used below, and isOptional lets input leave out either key.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.Mapping") {
        element("link", String.serializer().nullable.descriptor, isOptional = true)
        element("type", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: MappingData) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null field is written only when the format asks for defaults, so with defaults off, a
        // null link emits no link key.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.link != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.link)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MappingData {
        val dec = decoder.beginStructure(descriptor)
        var linkValue: String? = null
        var typeValue: String? = null
        // Bit 0x1 marks link as seen and 0x2 marks type; input holding only type gives 2, and both
        // give 3.
        var seenItems = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    linkValue = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), linkValue)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    typeValue = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), typeValue)
                    seenItems = seenItems or 0x2
                }
                // Any index other than 0, 1 or DECODE_DONE, such as an unrecognised key, fails
                // with UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return MappingData(linkValue, typeValue, seenItems)
    }

    /**
     * Serializers in descriptor index order, both nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }
}
