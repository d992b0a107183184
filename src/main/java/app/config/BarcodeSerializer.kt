/*
 * Reads and writes Barcode through a hand-built descriptor with a single optional nullable
 * Boolean, "enable", at index 0. Encoding omits a null enable unless the format writes defaults.
 * Decoding starts from null, so an absent key and an explicit null both give Barcode(null).
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

@Serializer(forClass = Barcode::class)
object BarcodeSerializer : KSerializer<Barcode> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.web2native.core_resources.app_config.Barcode"
    ) {
        element<Boolean?>(elementName = "enable", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Barcode) {
        encoder.encodeStructure(
            descriptor,
        ) {
            // Example: Barcode(true) writes enable=true, while Barcode(null) writes nothing unless
            // shouldEncodeElementDefault returns true for index 0.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.enable != null
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.enable
            )
        }
    }

    override fun deserialize(decoder: Decoder): Barcode {
        val dec = decoder.beginStructure(descriptor)
        var enable: Boolean? = null
        loop@ while (true) {
            // decodeElementIndex yields DECODE_DONE once every present element has been read. Any
            // index other than 0 throws, since the descriptor defines only index 0.
            when (val i = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> enable = dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Boolean.serializer(),
                    enable
                )

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // This call must follow DECODE_DONE so the decoder can finish the structure, such as
        // consuming the closing brace in Json.
        dec.endStructure(descriptor)
        return Barcode(enable)
    }
}
