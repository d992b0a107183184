/*
 * Converts PullToRefreshConfig to and from a structure with one optional, nullable String element
 * named regex. The value is stored and read as a plain string.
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
object PullToRefreshConfigSerializer : GeneratedSerializer<PullToRefreshConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.PullToRefreshConfig", this, 1)
        .apply { addElement("regex", true) }

    override fun serialize(encoder: Encoder, value: PullToRefreshConfig) {
        encoder.beginStructure(descriptor).run {
            val regex = value.regex

            // With defaults off, a null regex is omitted and the output is {}. A non-null value
            // such as "^/home" is written as {"regex":"^/home"}.
            if (shouldEncodeElementDefault(descriptor, 0) || regex  != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): PullToRefreshConfig = decoder.beginStructure(descriptor).run {
        var regex: String? = null
        var reading = true

        while (reading) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // Input without regex, or with "regex": null, builds PullToRefreshConfig(regex =
                // null).
                0     -> regex = decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        PullToRefreshConfig(regex = regex)
    }

    /**
     * The descriptor reads element 0's type from this array, so its order must match the
     * addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )
}
