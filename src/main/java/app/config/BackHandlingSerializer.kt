/*
 * Converts BackHandlingData to and from a two-element structure. serialize writes each element
 * that is non-null, or that the encoder asks to encode as a default. deserialize reads elements in
 * whatever order the decoder yields them and records the indices it saw in a bitmask passed to the
 * constructor. The descriptor indices, the numeric branches in both methods and the order in
 * childSerializers must stay in step.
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
object BackHandlingSerializer : GeneratedSerializer<BackHandlingData> {

    /**
     * Formats see this serial name, not the Kotlin class name. Both elements are nullable and
     * optional, so input may omit either one.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.EnableCustomBackHandling") {
        element("enable", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("regEx", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BackHandlingData) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null enable is left out entirely unless the encoder reports that it should encode
        // defaults; in that case an explicit null is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.regEx != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.regEx)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BackHandlingData {
        val dec = decoder.beginStructure(descriptor)
        var enableValue: Boolean? = null
        var regExValue: String? = null
        // Bit 0x1 marks index 0 and bit 0x2 marks index 1. For input holding only regEx, the mask
        // ends as 0x2.
        var seenItems = 0
        loop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    enableValue = dec.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enableValue)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    regExValue = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), regExValue)
                    seenItems = seenItems or 0x2
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return BackHandlingData(seenItems, enableValue, regExValue)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable, String.serializer().nullable)
    }
}
