/*
 * Serializes NFCConfigData as a structure with one optional element, data, whose contents
 * NFCDataSerializer reads and writes. The encoded shape of that nested value is therefore decided
 * by NFCDataSerializer. A missing or null data decodes to NFCConfigData(null).
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable

object NFCConfigDataSerializer : GeneratedSerializer<NFCConfigData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.NFCConfigData", this, 1).apply {
                addElement("data", true)
            }

    override fun serialize(encoder: Encoder, value: NFCConfigData) = encoder.encodeStructure(descriptor) {
                val data = value.data
                // A null data is skipped unless the format encodes defaults, in which case an
                // explicit null is written.
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, NFCDataSerializer, data)
            }

    override fun deserialize(decoder: Decoder): NFCConfigData = decoder.decodeStructure(descriptor) {

                var data: NFCData? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // The current data is passed as the previous value; a repeated key is
                        // decoded again and replaces the variable.
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, NFCDataSerializer, data)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                NFCConfigData(data)
            }

    /**
     * The entry is wrapped in nullable because data may be null, and it sits at the single index 0
     * used in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(NFCDataSerializer.nullable)
    }
}
