/*
 * Converts Tab to and from a structure of three optional String elements: link, icon and label, at
 * indices 0, 1 and 2. Every default is null, so an empty object decodes to Tab(null, null, null).
 * Under default settings, a Tab with all three fields null encodes to an empty object. The indices
 * used by the descriptor, serialize, deserialize and childSerializers must stay aligned.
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
object TabSerializer : GeneratedSerializer<Tab> {
  /**
   * The serial name is what formats see for this type; the count of 3 must match the addElement
   * calls.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.Tab", this, 3).also {
          it.addElement("link", isOptional = true)
          it.addElement("icon", isOptional = true)
          it.addElement("label", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: Tab) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // A non-null field is always written. A null field is written, as an explicit null, only
      // when the format asks for defaults.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.link != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.link)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 1 /* index=1 */) || value.icon != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.icon)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 2 /* index=2 */) || value.label != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), value.label)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): Tab {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    var link: String? = null
    var icon: String? = null
    var label: String? = null
    
    do {
      // Keys may arrive in any order; each one sets only its own local, and the end marker stops
      // the loop.
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        DECODE_DONE -> break
        
        // An explicit null and a missing key both leave link null, because null is also its
        // default.
        0 -> {
          link =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), link)
        }
        
        1 -> {
          icon =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), icon)
        }
        
        2 -> {
          label =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), label)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // Closes the structure once all keys have been read; it must come before the instance is
    // built.
    inputStructureDecoder.endStructure(descriptor)
    
    return Tab(link = link, icon = icon, label = label)
  }

  /**
   * Has three nullable String serializers in descriptor order, one per element.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable
      )
}
