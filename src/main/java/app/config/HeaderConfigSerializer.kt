/*
 * Maps HeaderConfig to a five-element structure and back. serialize writes each field at its fixed
 * index unless the field is null and the encoder does not ask for defaults. deserialize loops over
 * decodeElementIndex, keeps each decoded value in a local and builds the object once DECODE_DONE
 * arrives. The constructor takes a bitmask of seen indices first, then the five values in index
 * order. Adding or reordering a field means changing the descriptor, both methods, the mask bits
 * and childSerializers together.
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
object HeaderConfigSerializer : GeneratedSerializer<HeaderConfig> {

    /**
     * Every element is nullable and optional, so an empty structure decodes with all five values
     * null and a mask of zero.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.HeaderConfig") {
        element("headerBgColor", String.serializer().nullable.descriptor, isOptional = true)
        element("enableFloatingHeader", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("spaceFromTop", Int.serializer().nullable.descriptor, isOptional = true)
        element("spaceFromSides", Int.serializer().nullable.descriptor, isOptional = true)
        element("headerStyle", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: HeaderConfig) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Each guard follows the same rule: a non-null value is always written, and a null one
        // only when the format encodes defaults.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.headerBgColor != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.headerBgColor)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.enableFloatingHeader != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.enableFloatingHeader)
        }
        // The two Int spacing values are written as given, with no range check, so negative
        // numbers pass through unchanged.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.spaceFromTop != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.spaceFromTop)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.spaceFromSides != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.spaceFromSides)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.headerStyle != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.headerStyle)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HeaderConfig {
        val dec = decoder.beginStructure(descriptor)
        var headerBgColorValue: String? = null
        var enableFloatingHeaderValue: Boolean? = null
        var spaceFromTopValue: Int? = null
        var spaceFromSidesValue: Int? = null
        var headerStyleValue: String? = null
        // Element n sets bit 0x1 shl n. Input with enableFloatingHeader and headerStyle gives 0x2
        // or 0x10 = 0x12.
        var seenItems = 0
        loop@ while (true) {
            // Elements may arrive in any order. A key repeated in the input is decoded again with
            // the earlier value passed in as the previous value, and the later result replaces it.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    headerBgColorValue = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), headerBgColorValue)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    enableFloatingHeaderValue = dec.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), enableFloatingHeaderValue)
                    seenItems = seenItems or 0x2
                }
                2 -> {
                    spaceFromTopValue = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), spaceFromTopValue)
                    seenItems = seenItems or 0x4
                }
                3 -> {
                    spaceFromSidesValue = dec.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), spaceFromSidesValue)
                    seenItems = seenItems or 0x8
                }
                4 -> {
                    headerStyleValue = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), headerStyleValue)
                    seenItems = seenItems or 0x10
                }
                // Any index other than 0 to 4 or DECODE_DONE falls to the else branch and stops
                // decoding with UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder has consumed the whole
        // structure before the object is built.
        dec.endStructure(descriptor)
        return HeaderConfig(seenItems,
            headerBgColorValue,
            enableFloatingHeaderValue,
            spaceFromTopValue,
            spaceFromSidesValue,
            headerStyleValue)
    }

    /**
     * The serializers are listed by descriptor index, and their order must match the element order
     * above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }
}
