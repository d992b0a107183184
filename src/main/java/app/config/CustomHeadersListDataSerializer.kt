/*
 * Writes and reads CustomHeadersListData as a two-element structure, with "name" at index 0 and
 * "value" at index 1, both optional nullable strings. serialize skips each null field unless the
 * format asks for defaults to be written. deserialize starts both locals at null and fills them in
 * whatever order the input names them. Any index other than 0, 1 or DECODE_DONE raises
 * SerializationException. The descriptor, the encode checks, the decode branches and
 * childSerializers all rely on the same two indices, so they have to change together.
 */
package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CustomHeadersListDataSerializer : GeneratedSerializer<CustomHeadersListData> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.web2native.core_resources.app_config.CustomHeadersListData") {
            element<String?>("name", isOptional = true)
            element<String?>("value", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: CustomHeadersListData) {
        encoder.encodeStructure(descriptor) {
            // Example: name "X-Token" with value null writes only the "name" element under default
            // settings.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.value)
            }
        }
    }

    override fun deserialize(decoder: Decoder): CustomHeadersListData {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            var value: String? = null

            // Input with neither key, such as {}, ends the loop at once and yields both fields as
            // null.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    1 -> value = decodeNullableSerializableElement(descriptor, 1, String.serializer(), value)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            CustomHeadersListData(name = name, value = value)
        }
    }

    /**
     * The order must follow the descriptor: the entry at position 0 is for "name" and the one at
     * position 1 is for "value".
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)
}
