/*
 * Serializes InterComm as a structure with one optional element, "data", whose contents
 * InterCommDataSerializer writes and reads. Encoding skips a null data unless the format encodes
 * defaults. Decoding reads the element if it is present, marks its presence in bit 0x1 and calls
 * the (seen, data) constructor. childSerializers returns the nullable inner serializer so the
 * descriptor can describe element 0.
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
internal object InterCommSerializer : GeneratedSerializer<InterComm> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.InterComm", this, 1).apply {
        addElement("data", true)
    }

    override fun serialize(encoder: Encoder, value: InterComm) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            output.encodeNullableSerializableElement(descriptor, 0, InterCommDataSerializer, value.data)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InterComm {
        val decoder = decoder.beginStructure(descriptor)
        var data: InterCommData? = null
        var reading = true
        var seen = 0
        while (reading) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // If the same key is read twice, the later value replaces the earlier one,
                    // which is passed here as the previous value; the mask bit is simply set
                    // again.
                    data = decoder.decodeNullableSerializableElement(descriptor, 0, InterCommDataSerializer, data)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        decoder.endStructure(descriptor)
        return InterComm(seen, data)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InterCommDataSerializer.nullable
    )
}
