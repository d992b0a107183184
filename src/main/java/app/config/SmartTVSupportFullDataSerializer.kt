/*
 * Converts SmartTVSupportFullData to and from a structure with one optional element, "data", whose
 * nested value is read and written through SmartTVSupportDataSerializer. The element is written
 * only when it is non-null or when the format asks for defaults. Reading records its presence in
 * bit 0 of a mask passed to the constructor.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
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

object SmartTVSupportFullDataSerializer : GeneratedSerializer<SmartTVSupportFullData> {
    /**
     * The descriptor name is a fixed string and does not follow the Kotlin package. The element
     * count 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SmartTVSupportFullData", this, 1).apply {
            addElement("data", true)
        }

    override fun serialize(encoder: Encoder, value: SmartTVSupportFullData) {
        val data = value.data

        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || data != null) {
                encodeNullableSerializableElement(descriptor, 0, SmartTVSupportDataSerializer, data)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SmartTVSupportFullData {
        var data: SmartTVSupportData? = null
        var bitMask = 0

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException. An input
                // without "data" leaves data null and the mask at 0.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        data = decodeNullableSerializableElement(descriptor, 0, SmartTVSupportDataSerializer, data)
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        return SmartTVSupportFullData(
            bitMask = bitMask,
            data = data
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single entry must stay nullable to match the nullable element encoded in serialize.
        return arrayOf(SmartTVSupportDataSerializer.nullable)
    }
}
