/*
 * Hand-written serializer for Stripe with a single optional Boolean, enable, at descriptor index
 * 0. Encoding writes it through Boolean.serializer() inside encodeStructure. Decoding reads
 * indices until DECODE_DONE and then constructs Stripe.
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

object StripeSerializer : KSerializer<Stripe> {
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.Stripe") {
        element<Boolean?>("enable", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Stripe) {
        encoder.encodeStructure(descriptor) {
            // A null enable is left out unless the format encodes defaults, so both true and false
            // are written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enable != null) encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
        }
    }

    override fun deserialize(decoder: Decoder): Stripe {
        return decoder.decodeStructure(descriptor) {
            // Because the value starts at null, input without the enable key decodes to
            // Stripe(enable = null).
            var enable: Boolean? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Only index 0 is accepted, and any other index from the decoder throws
                    // UnknownFieldException.
                    0 -> enable = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }

            Stripe(enable = enable)
        }
    }
}
