/*
 * Converts DownloadFileManager to and from a structure whose one optional, nullable element, data,
 * is handed whole to DownloadFileManagerDataSerializer. This object handles only the outer wrapper
 * and its single key, and the nested serializer reads and writes the contents of data.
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
object DownloadFileManagerSerializer : GeneratedSerializer<DownloadFileManager> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.DownloadFileManager", this, 1)
        .apply { addElement("data", true) }

    override fun serialize(encoder: Encoder, value: DownloadFileManager) {
        encoder.beginStructure(descriptor).run {
            val data = value.data

            if (shouldEncodeElementDefault(descriptor, 0) || data  != null) {
                // The nested object is written only when data is non-null or the format encodes
                // defaults. A null data with defaults off leaves the output as {}.
                encodeNullableSerializableElement(descriptor, 0, DownloadFileManagerDataSerializer, data)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DownloadFileManager = decoder.beginStructure(descriptor).run {
        var data: DownloadFileManagerData? = null
        var reading = true

        while (reading) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // {"data":{...}} passes the inner object to the nested serializer. A missing key
                // or "data": null leaves data null.
                0     -> data = decodeNullableSerializableElement(descriptor, 0, DownloadFileManagerDataSerializer, data)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        DownloadFileManager(data = data)
    }

    /**
     * This single entry gives the descriptor the nested serializer's descriptor for element 0. It
     * must stay aligned with the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DownloadFileManagerDataSerializer.nullable,
    )
}
