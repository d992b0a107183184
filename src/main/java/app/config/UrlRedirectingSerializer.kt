/*
 * Converts UrlRedirecting to and from a two-element structure: index 0 is mainUrl and index 1 is
 * redirectUrl, both strings. Each is written only when non-null or when defaults are requested.
 * Reading fills them in any order and sets bit 0 or bit 1 of a mask passed to the constructor.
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
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for UrlRedirecting; both elements, mainUrl and redirectUrl, are optional and nullable.
 */
object UrlRedirectingSerializer : GeneratedSerializer<UrlRedirecting> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.UrlRedirecting", this, 2).apply {
            addElement("mainUrl", true)
            addElement("redirectUrl", true)
        }

    override fun serialize(encoder: Encoder, value: UrlRedirecting) {
        // The values are read in the opposite order to their indices, but encoding follows index
        // order, so when both are written mainUrl comes first.
        val redirectUrl = value.redirectUrl
        val mainUrl = value.mainUrl

        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || mainUrl != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, mainUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || redirectUrl != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, redirectUrl)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UrlRedirecting {
        var mainUrl: String? = null
        var redirectUrl: String? = null
        var bitMask = 0

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                // An index other than 0, 1 or DECODE_DONE throws UnknownFieldException, and a
                // repeated key replaces the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        mainUrl = decodeNullableSerializableElement(descriptor, 0, StringSerializer, mainUrl)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        redirectUrl = decodeNullableSerializableElement(descriptor, 1, StringSerializer, redirectUrl)
                        // With both URLs present the mask is 1 or 2 = 3; with only redirectUrl it
                        // is 2.
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        // The arguments are named, so their order here need not match the descriptor.
        return UrlRedirecting(
            mainUrl = mainUrl,
            redirectUrl = redirectUrl,
            bitMask = bitMask
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 serves mainUrl and entry 1 serves redirectUrl; keep this order in step with the
        // addElement calls.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }
}
