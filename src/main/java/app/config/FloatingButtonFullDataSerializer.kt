/*
 * Converts FloatingButtonFullData to and from a structure with one optional element, data, a
 * nullable list. The serializer for that list is read lazily from slot 0 of
 * FloatingButtonFullData.serializers. serialize, deserialize and childSerializers all read that
 * same slot, so changing it affects all three.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
internal object FloatingButtonFullDataSerializer : GeneratedSerializer<FloatingButtonFullData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.web2native.core_resources.app_config.FloatingButtonFullData",
            this,
            1
        ).apply {
            addElement("data", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: FloatingButtonFullData) {

        val structureEncoder = encoder.beginStructure(descriptor)

        // The default for data is null here: a null list is left out unless the format asks for
        // defaults, and any non-null list, even an empty one, is written.
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.data != null)
            structureEncoder.encodeNullableSerializableElement(descriptor, 0, FloatingButtonFullData.serializers[0].value, value.data)

        structureEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FloatingButtonFullData {
        var data: List<Any?>? = null
        var bitMask0 = 0

        val input = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Any index other than 0 names an element that this one-element descriptor does not
            // declare, so it ends decoding with UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The slot's serializer returns an untyped value, so the result is cast to a
                    // nullable list. The earlier data is passed back in case the key is repeated.
                    data = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        FloatingButtonFullData.serializers[0].value,
                        data
                    ) as List<Any?>?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The mask is 1 when data appeared in the input, even as null, and 0 when it was absent.
        return FloatingButtonFullData(seen1 = bitMask0, data = data);
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FloatingButtonFullData.serializers[0].value.nullable,
        )
    }

}
