/*
 * Hand-written serializer for FacebookSocialLogin with two optional fields, enable and type, which
 * the descriptor gives indices 0 and 1. serialize writes each field inside encodeStructure.
 * deserialize reads element indices until DECODE_DONE and builds the object from the values it
 * collected. The indices used in serialize and deserialize must match the element order declared
 * in the descriptor.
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

object FacebookSocialLoginSerializer : KSerializer<FacebookSocialLogin> {
    /**
     * The serial name and element order are part of the format, and renaming or reordering the
     * elements changes which indices the methods below see.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.FacebookSocialLogin") {
        element<Boolean?>("enable", isOptional = true)
        element<String?>("type", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FacebookSocialLogin) {
        encoder.encodeStructure(descriptor) {
            // enable is left out when it equals false, matching the deserializer's starting value,
            // unless the format asks for defaults, so true and null are written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enable != false) encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
            if (shouldEncodeElementDefault(descriptor, 1) || value.type != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
    }

    override fun deserialize(decoder: Decoder): FacebookSocialLogin {
        return decoder.decodeStructure(descriptor) {
            // Starts at the class default so an absent field keeps it, while an explicit null stays null
            var enable: Boolean? = false
            var type: String? = null

            loop@ while (true) {
                // DECODE_DONE ends the loop, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> enable = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                    1 -> type = decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            FacebookSocialLogin(enable = enable, type = type)
        }
    }
}
