/*
 * Serializer for Element, an item with seven optional, nullable elements: fontSize and fontWeight
 * as Int, and textColor, type, fileName, fileUrl and value as String. Each element's descriptor
 * index is shared by serialize, deserialize, childSerializers and the Element constructor call, so
 * adding or moving a field means changing all four in step. Encoding writes fields in index order.
 * Decoding fills locals in whatever order the input gives and builds the Element once the decoder
 * reports DECODE_DONE.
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
object ElementSerializer : GeneratedSerializer<Element> {
    /**
     * Seven elements, indices 0 to 6 in the order added below; all are optional, so any subset of
     * keys may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.Element", this, 7).also {
            it.addElement("fontSize", isOptional = true)
            it.addElement("fontWeight", isOptional = true)
            it.addElement("textColor", isOptional = true)
            it.addElement("type", isOptional = true)
            it.addElement("fileName", isOptional = true)
            it.addElement("fileUrl", isOptional = true)
            it.addElement("value", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Element) {
        val dataOutput = encoder.beginStructure(descriptor)
        // Every field follows the same rule: it is written if non-null or if the format encodes
        // defaults. For example, an Element with only fontSize 14 and type "text" set gives
        // {"fontSize":14,"type":"text"} under Json's default settings.
        if (dataOutput.shouldEncodeElementDefault(descriptor, 0) || value.fontSize != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.fontSize)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 1) || value.fontWeight != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.fontWeight)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 2) || value.textColor != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.textColor)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 3) || value.type != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.type)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 4) || value.fileName != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.fileName)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 5) || value.fileUrl != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.fileUrl)
        }
        if (dataOutput.shouldEncodeElementDefault(descriptor, 6) || value.value != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.value)
        }
        return dataOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same order as the descriptor; each entry is nullable because every field may hold null.
        return arrayOf(Int.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Element {
        val dataInput = decoder.beginStructure(descriptor)
        // Each local starts as null, which is the value an absent key leaves in the result.
        var fontSize: Int? = null
        var fontWeight: Int? = null
        var textColor: String? = null
        var type: String? = null
        var fileName: String? = null
        var fileUrl: String? = null
        var value: String? = null
        var done = false
        while (!done) {
            // For input {"type":"text","fontSize":14} this returns 3, then 0, then DECODE_DONE,
            // leaving the other five fields null.
            val index = dataInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true
                // The current fontSize is passed as previousValue, as the decode call expects; the
                // returned value replaces it.
                0 -> fontSize = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Int.serializer(),
                    fontSize
                )

                1 -> fontWeight = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Int.serializer(),
                    fontWeight
                )

                2 -> textColor = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    textColor
                )

                3 -> type = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    type
                )

                4 -> fileName = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    fileName
                )

                5 -> fileUrl = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    fileUrl
                )

                6 -> value = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    value
                )

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after DECODE_DONE, so the format can finish reading the
        // object.
        dataInput.endStructure(descriptor)
        // Arguments are positional, so their order must match both the Element constructor and the
        // indices above.
        return Element(fontSize, fontWeight, textColor, type, fileName, fileUrl, value)
    }
}
