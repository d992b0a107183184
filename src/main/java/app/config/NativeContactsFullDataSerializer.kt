/*
 * Converts NativeContactsFullData to and from a wrapper with one optional, nullable element, data,
 * whose contents are delegated to NativeContactsDataSerializer. Only the outer key is handled
 * here.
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
object NativeContactsFullDataSerializer : GeneratedSerializer<NativeContactsFullData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.NativeContactsFullData", this, 1)
        .apply { addElement("data", true) }

    override fun serialize(encoder: Encoder, value: NativeContactsFullData) {
        encoder.beginStructure(descriptor).run {
            val data = value.data

            // A null data is skipped unless the format encodes defaults. In that case "data": null
            // is written explicitly.
            if (shouldEncodeElementDefault(descriptor, 0) || data  != null) {
                encodeNullableSerializableElement(descriptor, 0, NativeContactsDataSerializer, data)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): NativeContactsFullData = decoder.beginStructure(descriptor).run {
        var data: NativeContactsData? = null
        var reading = true

        while (reading) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // A missing data key or an explicit null gives NativeContactsFullData(data =
                // null). Any object is decoded by the nested serializer.
                0     -> data = decodeNullableSerializableElement(descriptor, 0, NativeContactsDataSerializer, data)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        NativeContactsFullData(data = data)
    }

    /**
     * This entry supplies element 0's descriptor and must follow the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NativeContactsDataSerializer.nullable,
    )
}
