/*
 * Converts BeaconFullData to and from a structure with one optional element, "data", whose nested
 * value is read and written through BeaconDataSerializer. Serialization writes that element only
 * when it is non-null or when the format asks for defaults. Deserialization loops over the element
 * indices the decoder reports and keeps the last value read. It records presence in a bit mask
 * that is passed to the constructor along with the value.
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

object BeaconFullDataSerializer : GeneratedSerializer<BeaconFullData> {
    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class leaves the encoded
     * name unchanged. The count 1 must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BeaconFullData", this, 1).apply {
            addElement("data", true)
        }

    override fun serialize(encoder: Encoder, value: BeaconFullData) {
        val data = value.data

        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || data != null) {
                encodeNullableSerializableElement(descriptor, 0, BeaconDataSerializer, data)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BeaconFullData {
        var data: BeaconData? = null
        var bitMask = 0

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // Bit 0 is set even when the input holds an explicit null, so a present
                        // null and an absent element differ only in the mask.
                        data = decodeNullableSerializableElement(descriptor, 0, BeaconDataSerializer, data)
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        return BeaconFullData(
            bitMask = bitMask,
            data = data
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BeaconDataSerializer.nullable)
    }
}
