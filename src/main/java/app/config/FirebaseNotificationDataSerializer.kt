/*
 * Converts FirebaseNotificationData to and from a structure with one optional Boolean element,
 * "enable". Encoding writes the element only when the format asks for defaults or the value is not
 * false. Decoding keeps false when the key is absent.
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
object FirebaseNotificationDataSerializer : GeneratedSerializer<FirebaseNotificationData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.FirebaseNotificationData", this, 1).also {
          // The element is optional, so an empty object decodes without error and gives enable =
          // false.
          it.addElement("enable", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: FirebaseNotificationData) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // There are three cases: true is written, false is skipped under default settings, and null
      // differs from false, so it is written as an explicit null.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.enable != false) {
          structEncoder.encodeNullableSerializableElement<Boolean>(descriptor, 0, Boolean.serializer(), value.enable)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FirebaseNotificationData {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    // start from the property default so an absent field keeps it
    var enable: Boolean? = false
    
    do {
      // The loop runs until the decoder reports the end; any index other than 0 is rejected.
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        DECODE_DONE -> break
        
        // {"enable": null} yields null, not false, because the decoded nullable value replaces the
        // default.
        0 -> {
          enable =
              inputStructureDecoder.decodeNullableSerializableElement<Boolean>(descriptor, 0, Boolean.serializer(), enable)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // Must follow the loop so that the decoder finishes reading the structure before the instance
    // is built.
    inputStructureDecoder.endStructure(descriptor)
    
    return FirebaseNotificationData(enable = enable)
  }

  /**
   * Has one entry matching index 0, made nullable like the property.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Boolean.serializer().nullable
      )
}
