/*
 * Converts RemoveNotificationsData to and from a one-element structure holding an optional,
 * nullable enable flag. Decoding uses the same index loop and seen-bitmask pattern as the other
 * config serializers.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RemoveNotificationsSerializer : GeneratedSerializer<RemoveNotificationsData> {
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.removeNotificationsOnLaunchData") {
        element("enable", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: RemoveNotificationsData) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Unlike the plain null checks elsewhere, this guard writes enable when it is true or null
        // and omits only false, unless the encoder asks for defaults. A false value can therefore
        // be absent from the output, while a null is written explicitly.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.enable != false) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoveNotificationsData {
        val dec = decoder.beginStructure(descriptor)
        var enableValue: Boolean? = null
        // Only bit 0x1 is used. The mask is 1 if enable appeared in the input, even as null, and 0
        // otherwise.
        var seenItems = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    enableValue = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enableValue)
                    seenItems = seenItems or 0x1
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return RemoveNotificationsData(seenItems, enableValue)
    }

    /**
     * One nullable Boolean serializer, matching index 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable)
    }
}
