/*
 * Reads and writes NativeDataStoreFullData as a structure with one optional element, data, whose
 * contents are handled by NativeDataStoreDataSerializer. Encoding and decoding share one
 * descriptor in which element index 0 maps to the name data. The nullable child serializer list
 * must keep that same index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NativeDataStoreFullDataSerializer : GeneratedSerializer<NativeDataStoreFullData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.NativeDataStoreFullData", this, 1).also {
            // Being optional, a missing data key is accepted on decode and leaves data null.
            it.addElement("data", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(NativeDataStoreDataSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): NativeDataStoreFullData {
        val dataInput = decoder.beginStructure(descriptor)
        var data: NativeDataStoreData? = null
        var done = false
        // Loops until the decoder reports DECODE_DONE, so an empty object ends at once and yields
        // NativeDataStoreFullData(null).
        while (!done) {
            val index = dataInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true
                // The value read so far is passed back in, so a repeated key is decoded against
                // the earlier result.
                0 -> data = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    NativeDataStoreDataSerializer,
                    data
                )

                else -> throw UnknownFieldException(index)
            }
        }
        dataInput.endStructure(descriptor)
        return NativeDataStoreFullData(data)
    }

    override fun serialize(encoder: Encoder, value: NativeDataStoreFullData) {
        val dataOutput = encoder.beginStructure(descriptor)
        // A null data is written only when the format asks for defaults; otherwise the key is left
        // out, so NativeDataStoreFullData(null) encodes to an empty structure.
        if (dataOutput.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            dataOutput.encodeNullableSerializableElement(
                descriptor,
                0, NativeDataStoreDataSerializer, value.data
            )
        }
        return dataOutput.endStructure(descriptor)
    }
}
