/*
 * Converts SendBird to and from a structure whose only optional element, "data", holds a nested
 * SendBirdData. The nested value is encoded and decoded by SendBirdData's own serializer, so its
 * inner fields follow that serializer's rules. A missing key leaves data null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SendBirdSerializer : GeneratedSerializer<SendBird> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SendBird", this, 1).also {
          it.addElement("data", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: SendBird) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // Because the default is null, any non-null value is always written. A null value is written
      // only when the format asks for defaults.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.data != null) {
          structEncoder.encodeNullableSerializableElement<SendBirdData>(descriptor, 0, SendBirdData.serializer(), value.data)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SendBird {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    // Starts at null, matching the property default, so an empty object decodes to a wrapper with
    // no data.
    var data: SendBirdData? = null
    
    do {
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        DECODE_DONE -> break
        
        0 -> {
          // The nested serializer reads the whole inner object here; an explicit null in the input
          // gives null.
          data = inputStructureDecoder.decodeNullableSerializableElement<SendBirdData>(descriptor, 0, SendBirdData.serializer(), data)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // Must follow the loop so that the outer structure is finished after the nested one has been
    // read.
    inputStructureDecoder.endStructure(descriptor)
    
    return SendBird(data = data)
  }

  /**
   * The single entry must match the nested serializer used above, and it is made nullable like the
   * property.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          SendBirdData.serializer().nullable
      )
}
