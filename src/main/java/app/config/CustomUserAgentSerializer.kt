/*
 * Converts CustomUserAgent values to and from a structure with two optional string elements, type
 * and value, through the kotlinx.serialization encoder and decoder API. The descriptor fixes each
 * element's name and its index, 0 or 1, and childSerializers, serialize and deserialize must all
 * use those same indices. On output an element equal to its default is left out unless the format
 * asks for defaults. On input elements may come in any order, and each one seen is recorded as a
 * bit in a mask.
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
internal object CustomUserAgentSerializer : GeneratedSerializer<CustomUserAgent> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.CustomUserAgent", this, 2).apply {
        addElement("type",  true)
        addElement("value", true)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: CustomUserAgent) {
        encoder.beginStructure(descriptor).run {
            // Element 0 is skipped only when it equals "APPEND" and the format does not ask for
            // defaults; a null type differs from "APPEND", so it is written as an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.type != "APPEND")
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.type)
            if (shouldEncodeElementDefault(descriptor, 1) || value.value != "w2n/Android")
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CustomUserAgent {
        // Bit 0 marks type as seen and bit 1 marks value; input holding only value gives 2, input
        // with both gives 3, and input with neither gives 0.
        var bitMask0 = 0
        var type: String? = null
        var value: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    type = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    value = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask lets the constructor tell an element that was missing from one that was decoded
        // as null, since both leave the local variable null.
        return CustomUserAgent(
            seen0 = bitMask0,
            type = type,
            value = value
        )
    }
}
