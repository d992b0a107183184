/*
 * Hand-written serializer for Rule that maps four optional string fields, regex, pageType, label
 * and type, to descriptor indices 0 through 3. serialize writes each field in that order.
 * deserialize accepts the indices in whatever order the decoder yields them until DECODE_DONE,
 * then calls the Rule constructor with named arguments. Adding a field means adding a descriptor
 * element, an encode line and a decode branch, all with the same index.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object RuleSerializer : KSerializer<Rule> {
    /**
     * The element order here fixes the indices used by both methods, so reordering elements
     * without updating those indices swaps fields.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.Rule") {
        element<String?>("regex", isOptional = true)
        element<String?>("pageType", isOptional = true)
        element<String?>("label", isOptional = true)
        element<String?>("type", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Rule) {
        encoder.encodeStructure(descriptor) {
            // Each field is skipped when it is null unless the format is set to encode defaults,
            // which matches the null starting values in deserialize.
            if (shouldEncodeElementDefault(descriptor, 0) || value.regex != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.regex)
            if (shouldEncodeElementDefault(descriptor, 1) || value.pageType != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.pageType)
            if (shouldEncodeElementDefault(descriptor, 2) || value.label != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.label)
            if (shouldEncodeElementDefault(descriptor, 3) || value.type != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.type)
        }
    }

    override fun deserialize(decoder: Decoder): Rule {
        return decoder.decodeStructure(descriptor) {
            // Fields missing from the input keep these nulls, so a Rule decoded from an empty
            // object has all four fields null.
            var regex: String? = null
            var pageType: String? = null
            var label: String? = null
            var type: String? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> regex = decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
                    1 -> pageType = decodeNullableSerializableElement(descriptor, 1, String.serializer(), pageType)
                    2 -> label = decodeNullableSerializableElement(descriptor, 2, String.serializer(), label)
                    3 -> type = decodeNullableSerializableElement(descriptor, 3, String.serializer(), type)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            Rule(regex = regex, pageType = pageType, label = label, type = type)
        }
    }
}
