/*
 * Converts AppAutoLaunchObject to and from a structured format by hand, using a descriptor with
 * one optional nullable element, "data", at index 0. serialize writes that element only when it is
 * non-null or when the format asks for defaults. deserialize reads elements in whatever order the
 * decoder yields them. A missing "data" key and an explicit null both produce
 * AppAutoLaunchObject(null).
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

@Serializer(forClass = AppAutoLaunchObject::class)
object AppAutoLaunchObjectSerializer : KSerializer<AppAutoLaunchObject> {
    /**
     * The order of the element calls fixes the indices used below, so "data" is index 0 in both
     * serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.web2native.core_resources.app_config.AppAutoLaunchObject"
    ) {
        element<AppAutoLaunchData?>(elementName = "data", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AppAutoLaunchObject) {
        encoder.encodeStructure(
            descriptor,
        ) {
            // A null data is skipped unless shouldEncodeElementDefault returns true for index 0,
            // as with Json encodeDefaults, in which case an explicit null is written.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.data != null
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                AppAutoLaunchData.serializer(),
                value.data
            )
        }
    }

    override fun deserialize(decoder: Decoder): AppAutoLaunchObject {
        val dec = decoder.beginStructure(descriptor)
        var data: AppAutoLaunchData? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> data =
                    dec.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        AppAutoLaunchData.serializer(),
                        data
                    )

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        return AppAutoLaunchObject(data)
    }
}
