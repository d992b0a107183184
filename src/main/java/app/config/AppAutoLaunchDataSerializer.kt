/*
 * Converts AppAutoLaunchData to and from any kotlinx.serialization format by hand, for a single
 * optional, nullable Boolean field. serialize writes the field only when it is non-null or the
 * format asks for defaults. deserialize loops over element indices and records in a bit mask
 * whether the field appeared, then passes that mask and the value to the class's two-argument
 * constructor. childSerializers must list the element serializers in the same order as the
 * descriptor's elements.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AppAutoLaunchDataSerializer : GeneratedSerializer<AppAutoLaunchData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.AppAutoLaunchData", this, 1).apply {
        addElement("enable", true)
    }

    override fun serialize(encoder: Encoder, value: AppAutoLaunchData) {
        val output = encoder.beginStructure(descriptor)

        // When defaults are not requested, a null enable is left out entirely, and decoding that
        // output leaves enable at its initial null with the mask still zero.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppAutoLaunchData {
        val decoder = decoder.beginStructure(descriptor)
        var enable: Boolean? = null
        var reading = true
        var seen = 0

        while (reading) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    enable = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                    // Bit 0x1 marks that the key was present, even when its value was an explicit
                    // null.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        return AppAutoLaunchData(seen, enable)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable
        )
    }
}
