/*
 * Encodes and decodes ErrorScreenPage as a structure of two optional elements, `elements` and
 * `topMarginPercent`, whose positions in the descriptor (0 and 1) are the indexes that deserialize
 * and serialize switch on. Decoding starts from default values, overwrites each field the decoder
 * reports and builds the page when the decoder signals the end. Encoding writes a field only when
 * it differs from that same default or the format asks for defaults, so a decoded page encodes
 * back to the same keys.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object ErrorScreenPageSerializer : KSerializer<ErrorScreenPage> {
  /**
   * One serializer instance is shared by the descriptor and both directions, so the list element
   * type cannot drift between them; being nullable lets the key carry an explicit null.
   */
  private val elementsSerializer = ListSerializer(Element.serializer()).nullable

  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor(
          "com.web2native.core_resources.app_config.ErrorScreenPage") {
            element("elements", elementsSerializer.descriptor, isOptional = true)
            element("topMarginPercent", Int.serializer().nullable.descriptor, isOptional = true)
          }

  override fun deserialize(decoder: Decoder): ErrorScreenPage =
      decoder.decodeStructure(descriptor) {
        var _elements: List<Element>? = null
        // Starts at 0 rather than null, which is the value serialize compares against, so an
        // absent key decodes to 0 while an explicit null stays null.
        var _topMarginPercent: Int? = 0

        mainLoop@ while (true) {
          val index = decodeElementIndex(descriptor)
          when (index) {
            CompositeDecoder.DECODE_DONE -> break@mainLoop
            0 -> _elements = decodeNullableSerializableElement(descriptor, 0, elementsSerializer, _elements)
            1 -> _topMarginPercent = decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, _topMarginPercent)
            else -> throw UnknownFieldException(index)
          }
        }
        ErrorScreenPage(
            elements = _elements,
            topMarginPercent = _topMarginPercent,
          )
      }

  override fun serialize(encoder: Encoder, value: ErrorScreenPage) =
      encoder.encodeStructure(descriptor) {
        if (value.elements != null || shouldEncodeElementDefault(descriptor, 0))
            encodeNullableSerializableElement(descriptor, 0, elementsSerializer, value.elements)
        // Example: 0 is left out unless shouldEncodeElementDefault reports that the format encodes
        // defaults, while 12 or null are always written.
        if (value.topMarginPercent != 0 || shouldEncodeElementDefault(descriptor, 1))
            encodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, value.topMarginPercent)
      }
}
