/*
 * Converts MultiPurposeModalMappingData to and from any kotlinx.serialization format as a
 * structure of two nullable strings: link at index 0 and type at index 1. The descriptor fixes
 * those indices. serialize writes each field under its index, and deserialize routes each index
 * the decoder reports into a local before building the object. The descriptor, both methods and
 * childSerializers must keep the same element order.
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
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MultiPurposeModalMappingDataSerializer : GeneratedSerializer<MultiPurposeModalMappingData> {
  /**
   * Both elements are optional, so input may leave out either one and that field then stays null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.MultiPurposeModalMappingData", this, 2).also {
          it.addElement("link", isOptional = true)
          it.addElement("type", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: MultiPurposeModalMappingData) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // A null field is written only when the format asks for defaults to be encoded; for example,
      // link = null with defaults off writes nothing for index 0, and decoding that input gives
      // null again.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.link != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.link)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 1 /* index=1 */) || value.type != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.type)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): MultiPurposeModalMappingData {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    var link: String? = null
    var type: String? = null
    
    do {
      // Elements may arrive in any order or not at all; each branch passes the value read so far
      // as the previous value.
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        // DECODE_DONE ends the loop, and any index outside 0..1 throws UnknownFieldException.
        DECODE_DONE -> break
        
        0 -> {
          link = inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), link)
        }
        
        1 -> {
          type = inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), type)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // endStructure runs only after the loop so the decoder can finish the whole object before it
    // is built.
    inputStructureDecoder.endStructure(descriptor)
    
    return MultiPurposeModalMappingData(link = link, type = type)
  }

  /**
   * Returns one nullable string serializer per element, in descriptor index order.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable
      )
}
