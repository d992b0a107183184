/*
 * Serializer for FloatingActionMenuData with ten optional, nullable elements: seven strings, a
 * Boolean showLabel and two lists. serialize visits the indices 0 to 9 in order and skips any null
 * field unless the format asks for defaults. deserialize starts all ten locals at null, fills the
 * ones the input names, and then builds the object with named arguments. The two list serializers
 * come from entries 1 and 2 of FloatingActionMenuData.childSerializers, unwrapped with !! and
 * .value and then cast. If either entry is null, serialize, deserialize and childSerializers all
 * throw. Adding a field means changing the descriptor, both blocks and childSerializers at the
 * same index.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
object FloatingActionMenuDataSerializer : GeneratedSerializer<FloatingActionMenuData> {
    /**
     * The position of each element here is its index below; for example "showLabel" is the sixth
     * entry, so it is index 5 everywhere.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.web2native.core_resources.app_config.FloatingActionMenuData") {
            element<String?>("icon", isOptional = true)
            // The list itself may be null but its items are not nullable, unlike the list in
            // AdMobAds.
            element<List<FloatingActionMenuMapping>?>("mapping", isOptional = true)
            element<List<FloatingActionMenuTabs>?>("tabs", isOptional = true)
            element<String?>("regex", isOptional = true)
            element<String?>("position", isOptional = true)
            // Because the type is Boolean?, a missing key decodes to null rather than false.
            element<Boolean?>("showLabel", isOptional = true)
            element<String?>("textColor", isOptional = true)
            element<String?>("menuBgColor", isOptional = true)
            element<String?>("bgColor", isOptional = true)
            element<String?>("menuTextColor", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: FloatingActionMenuData) {
        encoder.encodeStructure(descriptor) {

            // Example: with icon "menu" and every other field null, default settings write only
            // the "icon" element.
            if (shouldEncodeElementDefault(descriptor, 0) || value.icon != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.icon)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.mapping != null) {
                // The generic part of the cast is not checked at run time, so an entry for the
                // wrong type fails only when the list is encoded.
                encodeNullableSerializableElement(
                    descriptor, 1,
                    FloatingActionMenuData.childSerializers[1]!!.value as KSerializer<List<FloatingActionMenuMapping>?>,
                    value.mapping
                )
            }

            // Same pattern as mapping, but it uses entry 2 of childSerializers for the tabs list.
            if (shouldEncodeElementDefault(descriptor, 2) || value.tabs != null) {
                encodeNullableSerializableElement(
                    descriptor, 2,
                    FloatingActionMenuData.childSerializers[2]!!.value as KSerializer<List<FloatingActionMenuTabs>?>,
                    value.tabs
                )
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.regex != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.regex)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.position != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.position)
            }

            // Index 5 is the only element that uses the Boolean serializer; pairing it with a
            // string serializer would fail on encode.
            if (shouldEncodeElementDefault(descriptor, 5) || value.showLabel != null) {
                encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.showLabel)
            }

            if (shouldEncodeElementDefault(descriptor, 6) || value.textColor != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.textColor)
            }

            if (shouldEncodeElementDefault(descriptor, 7) || value.menuBgColor != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.menuBgColor)
            }

            if (shouldEncodeElementDefault(descriptor, 8) || value.bgColor != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.bgColor)
            }

            if (shouldEncodeElementDefault(descriptor, 9) || value.menuTextColor != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.menuTextColor)
            }
        }
    }

    override fun deserialize(decoder: Decoder): FloatingActionMenuData {
        return decoder.decodeStructure(descriptor) {

            // Each local starts at null, so a key missing from the input stays null; for example
            // {"position":"left"} sets only position.
            var icon: String? = null
            var mapping: List<FloatingActionMenuMapping>? = null
            var tabs: List<FloatingActionMenuTabs>? = null
            var regex: String? = null
            var position: String? = null
            var showLabel: Boolean? = null
            var textColor: String? = null
            var menuBgColor: String? = null
            var bgColor: String? = null
            var menuTextColor: String? = null

            // decodeElementIndex turns each key into its descriptor index, so keys may arrive in
            // any order.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {

                    0 -> icon =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer(), icon)

                    // The current mapping is passed as previousValue, so a repeated key is handed
                    // the earlier list.
                    1 -> mapping =
                        decodeNullableSerializableElement(
                            descriptor, 1,
                            FloatingActionMenuData.childSerializers[1]!!.value as KSerializer<List<FloatingActionMenuMapping>?>,
                            mapping
                        )

                    // Decodes the tabs list with the serializer from entry 2, the same one
                    // serialize uses.
                    2 -> tabs =
                        decodeNullableSerializableElement(
                            descriptor, 2,
                            FloatingActionMenuData.childSerializers[2]!!.value as KSerializer<List<FloatingActionMenuTabs>?>,
                            tabs
                        )

                    3 -> regex =
                        decodeNullableSerializableElement(descriptor, 3, String.serializer(), regex)

                    4 -> position =
                        decodeNullableSerializableElement(descriptor, 4, String.serializer(), position)

                    5 -> showLabel =
                        decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), showLabel)

                    6 -> textColor =
                        decodeNullableSerializableElement(descriptor, 6, String.serializer(), textColor)

                    7 -> menuBgColor =
                        decodeNullableSerializableElement(descriptor, 7, String.serializer(), menuBgColor)

                    8 -> bgColor =
                        decodeNullableSerializableElement(descriptor, 8, String.serializer(), bgColor)

                    9 -> menuTextColor =
                        decodeNullableSerializableElement(descriptor, 9, String.serializer(), menuTextColor)

                    // DECODE_DONE is the only way out of the loop; any other index that is not in
                    // 0 to 9 throws.
                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // Named arguments keep each value bound to its field even if the constructor's
            // parameter order changes.
            FloatingActionMenuData(
                icon = icon,
                mapping = mapping,
                tabs = tabs,
                regex = regex,
                position = position,
                showLabel = showLabel,
                textColor = textColor,
                menuBgColor = menuBgColor,
                bgColor = bgColor,
                menuTextColor = menuTextColor
            )
        }
    }

    /**
     * Each entry must sit at the same index as its descriptor element. The list entries are
     * wrapped in .nullable because those elements are declared as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            (FloatingActionMenuData.childSerializers[1]!!.value as KSerializer<List<FloatingActionMenuMapping>>).nullable,
            (FloatingActionMenuData.childSerializers[2]!!.value as KSerializer<List<FloatingActionMenuTabs>>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
}
