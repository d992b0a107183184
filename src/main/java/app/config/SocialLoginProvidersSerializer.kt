/*
 * Converts SocialLoginProviders to and from a structure with two optional nullable nested objects:
 * facebook at index 0 and google at index 1, each handled by its own serializer. serialize writes
 * a provider only when it is non-null or the format encodes defaults. deserialize reads element
 * indices until the decoder signals the end, then builds the result from the decoded providers and
 * a bitmask of the keys that appeared. The descriptor, both methods and childSerializers must keep
 * the same element order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SocialLoginProvidersSerializer : GeneratedSerializer<SocialLoginProviders> {
    /**
     * Element order here fixes the indices 0 and 1 used in serialize and deserialize.
     */
    override val descriptor = buildClassSerialDescriptor("com.web2native.core_resources.app_config.SocialLoginDataTypes") {
        element("facebook", FacebookSocialLoginSerializer.nullable.descriptor, isOptional = true)
        element("google", GoogleSocialLoginDataSerializer.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SocialLoginProviders) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // For example, with defaults off, google set and facebook null, only the google key is
        // written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.facebook != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, FacebookSocialLoginSerializer, value.facebook)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.google != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, GoogleSocialLoginDataSerializer, value.google)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SocialLoginProviders {
        val dec = decoder.beginStructure(descriptor)
        var facebookValue: FacebookSocialLogin? = null
        var googleValue: GoogleSocialLoginData? = null
        // Bit 0x1 records facebook and 0x2 records google, so input with only google leaves this
        // at 2.
        var seenItems = 0
        loop@ while (true) {
            // Keys may arrive in any order, because each branch only fills its own variable.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    facebookValue = dec.decodeNullableSerializableElement(descriptor, 0, FacebookSocialLoginSerializer, facebookValue)
                    seenItems = seenItems or 0x1
                }
                1 -> {
                    googleValue = dec.decodeNullableSerializableElement(descriptor, 1, GoogleSocialLoginDataSerializer, googleValue)
                    seenItems = seenItems or 0x2
                }
                // An index outside 0 and 1 that is not DECODE_DONE stops decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        // Here the bitmask is the first constructor argument, ahead of both providers.
        return SocialLoginProviders(seenItems, facebookValue, googleValue)
    }

    /**
     * Returned in descriptor index order: facebook first, then google.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(FacebookSocialLoginSerializer.nullable, GoogleSocialLoginDataSerializer.nullable)
    }
}
