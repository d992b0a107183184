/*
 * Converts BackPressExitData to and from any kotlinx.serialization format as a structure of three
 * optional elements, numbered 0 to 2 by the descriptor. serialize, deserialize and
 * childSerializers all address elements by those indices, so adding or reordering an element means
 * changing all four places together. Encoding leaves out values that equal the property defaults,
 * and decoding starts from those defaults.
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
object BackPressExitDataSerializer : GeneratedSerializer<BackPressExitData> {
  /**
   * The serial name given here, not the Kotlin package, is the name formats see for this type.
   * Every element is optional, so input that lacks one is accepted.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BackPressExitData", this, 3).also {
          it.addElement("exitType", isOptional = true)
          it.addElement("exitMessage", isOptional = true)
          it.addElement("exitPages", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: BackPressExitData) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // An element is written when the format asks for defaults or when the value differs from the
      // default. With default settings, exitType "IMMEDIATE" is left out, but a null exitType
      // differs from the default and is written as an explicit null.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.exitType != "IMMEDIATE") {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.exitType)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 1 /* index=1 */) || value.exitMessage != "Press back again to exit ") {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.exitMessage)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 2 /* index=2 */) || value.exitPages != null) {
          structEncoder.encodeNullableSerializableElement<List<String>>(descriptor, 2, BackPressExitData.childSerializers[2].value as KSerializer<List<String>>, value.exitPages)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): BackPressExitData {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    // start from the property defaults so absent fields keep them
    var exitType: String? = "IMMEDIATE"
    var exitMessage: String? = "Press back again to exit "
    var exitPages: List<String>? = null
    
    do {
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        // Indices come back in input order until the end marker, so keys may appear in any
        // sequence.
        DECODE_DONE -> break
        
        // An explicit null in the input replaces the default, so {"exitType": null} yields null
        // rather than "IMMEDIATE".
        0 -> {
          exitType =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), exitType)
        }
        
        1 -> {
          exitMessage =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), exitMessage)
        }
        
        2 -> {
          exitPages =
              inputStructureDecoder.decodeNullableSerializableElement<List<String>>(descriptor, 2, BackPressExitData.childSerializers[2].value as KSerializer<List<String>>,
              exitPages)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // Finishes reading the structure; it must run after the loop and before the result is built.
    inputStructureDecoder.endStructure(descriptor)
    
    return BackPressExitData(exitType = exitType, exitMessage = exitMessage, exitPages = exitPages)
  }

  /**
   * Each entry is made nullable to match its property, in descriptor order. Slot 2 reuses the list
   * serializer from BackPressExitData.childSerializers that serialize and deserialize also use.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          String.serializer().nullable,
          (BackPressExitData.childSerializers[2].value as KSerializer<List<String>>).nullable
      )
}
