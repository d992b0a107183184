/*
 * Serializes FloatingActionMenuTabs by hand as four optional nullable strings, url, type, label
 * and icon, at indices 0 to 3. serialize checks each field in turn and writes it only when it is
 * non-null or when the format asks for defaults, so a tab with only a url produces a single
 * element. deserialize starts every field at null and fills each one as the decoder reports its
 * index, in input order. It then builds the tab with the positional arguments url, type, label and
 * icon.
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

@Serializer(forClass = FloatingActionMenuTabs::class)
object FloatingActionMenuTabsSerializer : KSerializer<FloatingActionMenuTabs> {
    /**
     * Indices come from the order of these element calls. Moving one shifts the index that
     * serialize and deserialize must use for it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.web2native.core_resources.app_config.FloatingActionMenuTabs"
    ) {
        element<String?>(elementName = "url", isOptional = true)
        element<String?>(elementName = "type", isOptional = true)
        element<String?>(elementName = "label", isOptional = true)
        element<String?>(elementName = "icon", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: FloatingActionMenuTabs) {
        encoder.encodeStructure(
            descriptor,
        ) {
            // Example: FloatingActionMenuTabs(url = "/home", type = null, label = "Home", icon =
            // null) writes url and label only. If shouldEncodeElementDefault is true, type and
            // icon are also written, as explicit nulls.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.url != null
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.url
            )

            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || value.type != null
            ) encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.type
            )

            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.label != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.label
                )
            }

            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.icon != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    value.icon
                )
            }
        }
    }

    override fun deserialize(decoder: Decoder): FloatingActionMenuTabs {
        val dec = decoder.beginStructure(descriptor)
        // All four fields start at null, which matches what serialize omits, so an omitted field
        // decodes back to null.
        var url: String? = null
        var type: String? = null
        var label: String? = null
        var icon: String? = null

        loop@ while (true) {
            // Keys may arrive in any order, and each branch assigns from its own index. A key seen
            // twice is decoded again, and the later value replaces the earlier one.
            when (val i = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    url = dec.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        url
                    )
                }

                1 -> {
                    type = dec.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        type
                    )
                }

                2 -> {
                    label = dec.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        label
                    )
                }

                3 -> {
                    icon = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        icon
                    )
                }

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // Arguments are positional, so they must stay in the order the FloatingActionMenuTabs
        // constructor declares its parameters.
        return FloatingActionMenuTabs(url, type, label, icon)
    }
}
