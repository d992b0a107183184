/*
 * Converts SmartTVSupportData to and from a kotlinx.serialization format as a structure with three
 * optional, nullable elements: the Boolean "enable" at index 0, and the Strings "type" at index 1
 * and "bannerImgUrl" at index 2. Decoding loops over whatever elements the decoder reports and
 * sets bit 0x1, 0x2 or 0x4 for each one seen. It then passes the mask with the three values to a
 * SmartTVSupportData constructor. Encoding writes each element unless defaults are not requested
 * and the value equals the value it is compared with.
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
internal object SmartTVSupportDataSerializer : GeneratedSerializer<SmartTVSupportData> {
   override val descriptor: SerialDescriptor get() = serialDescriptor

   /**
    * Entries are ordered by element index. Reordering them without also reordering the descriptor
    * would pair a field with the wrong serializer.
    */
   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Boolean.serializer().nullable,                    // enable: Boolean?
         String.serializer().nullable,       // type: String?
         String.serializer().nullable // bannerImgUrl: String?
      )
   }

   override fun deserialize(decoder: Decoder): SmartTVSupportData {
      val input = decoder.beginStructure(descriptor)

      var enable: Boolean? = null
      var type: String? = null
      var bannerImgUrl: String? = null

      var num: Int
      var seen = 0

      // Example: the input {"type":"tv","enable":true} reaches index 1 and then index 0, giving
      // seen = 0x2 or 0x1 = 3. bannerImgUrl stays null and bit 0x4 stays clear.
      while (true) {
         num = input.decodeElementIndex(descriptor)
         if (num == CompositeDecoder.DECODE_DONE) {
            break
         }
         when (num) {
            0 -> {
               enable = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
               seen = seen or 0x1
            }

            1 -> {
               type = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
               seen = seen or 0x2
            }

            2 -> {
               bannerImgUrl = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bannerImgUrl)
               seen = seen or 0x4
            }

            else -> throw UnknownFieldException(num)
         }
      }

      input.endStructure(descriptor)
      return SmartTVSupportData(seen, enable, type, bannerImgUrl)
   }

   override fun serialize(encoder: Encoder, value: SmartTVSupportData) {
      val composite = encoder.beginStructure(descriptor)
      // enable and bannerImgUrl are left out only when they are null.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.enable != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
      }
      // type is compared with "both" rather than with null, so a null type is written while "both"
      // is left out.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != "both") {
         composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
      }
      if (composite.shouldEncodeElementDefault(descriptor, 2) || value.bannerImgUrl != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bannerImgUrl)
      }
      composite.endStructure(descriptor)
   }

   private val serialDescriptor: SerialDescriptor

   init {
      val serialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SmartTVSupportData", this, 3)
      serialDescriptor.addElement("enable", true)
      serialDescriptor.addElement("type", true)
      // All three elements are optional, so input missing any of them decodes without error.
      serialDescriptor.addElement("bannerImgUrl", true)
      this.serialDescriptor = serialDescriptor
   }
}
