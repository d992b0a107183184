/*
 * Converts WindowUrl to and from a structure holding one optional string element named regex. It
 * follows the same pattern as the data-store serializer: one shared descriptor, a nullable String
 * child serializer at index 0, and a decode loop over element indices.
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
object WindowUrlSerializer : GeneratedSerializer<WindowUrl> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.WindowUrl", this, 1).also {
            it.addElement("regex", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: WindowUrl) {
        val dataOutput = encoder.beginStructure(descriptor)
        // A null regex is skipped unless the format encodes defaults, so with defaults off
        // WindowUrl(null) writes an empty structure.
        if (dataOutput.shouldEncodeElementDefault(descriptor, 0) || value.regex != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.regex)
        }
        return dataOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): WindowUrl {
        val dataInput = decoder.beginStructure(descriptor)
        var data: String? = null
        var done = false
        while (!done) {
            // For input whose regex is "a.*", the loop sees index 0 and then DECODE_DONE, giving
            // WindowUrl("a.*"); input with no keys gives WindowUrl(null).
            val index = dataInput.decodeElementIndex(descriptor)
            // Any index other than 0 or DECODE_DONE is rejected with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> data = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    data
                )

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built, after the loop has consumed every
        // element.
        dataInput.endStructure(descriptor)
        return WindowUrl(data)
    }
}
