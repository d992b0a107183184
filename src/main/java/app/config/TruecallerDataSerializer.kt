/*
 * Converts TruecallerData to and from a structure with two optional elements, a Boolean enable and
 * a String clientId. The descriptor's element order sets the indices used by childSerializers,
 * serialize and deserialize. serialize leaves out values equal to their defaults unless the format
 * asks for defaults. deserialize collects elements in any order and records which ones it saw in a
 * bit mask.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
internal object TruecallerDataSerializer : GeneratedSerializer<TruecallerData> {
    override val descriptor= PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.TruecallerData", this, 2).apply {
        addElement("enable",  true)
        addElement("clientId", true)
    }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: TruecallerData) {
        encoder.beginStructure(descriptor).run {
            // enable is compared with false, so only false is left out. True is written, and so is
            // null, as an explicit null, because null is not equal to false.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enable != false)
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
            // clientId is written only when it is non-null or the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 1) || value.clientId != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientId)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TruecallerData {
        // Bit 0 is for enable and bit 1 for clientId; input with only clientId gives 2, both give
        // 3, and neither gives 0.
        var bitMask0 = 0
        var enable: Boolean? = null
        var clientId: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    enable = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    clientId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is what tells the constructor whether enable was absent or sent as null,
        // because both cases leave the local variable null.
        return TruecallerData(
            seen0 = bitMask0,
            enable = enable,
            clientId = clientId
        )
    }
}
