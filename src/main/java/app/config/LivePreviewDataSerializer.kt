/*
 * Converts LivePreviewData to and from a kotlinx.serialization format as a structure with one
 * optional, nullable Boolean element, "enable", at index 0. deserialize collects the value and a
 * bit mask of which elements appeared, then builds the object through a constructor that takes
 * that mask. serialize writes the element only when it is needed. The descriptor built in init
 * supplies the name and index that both directions use.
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
internal object LivePreviewDataSerializer : GeneratedSerializer<LivePreviewData> {
   override val descriptor: SerialDescriptor get() = serialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Boolean.serializer().nullable  // enable: Boolean?
      )
   }

   override fun deserialize(decoder: Decoder): LivePreviewData {
      val input = decoder.beginStructure(descriptor)

      var enable: Boolean? = null

      var num: Int
      var seen = 0

      while (true) {
         num = input.decodeElementIndex(descriptor)
         if (num == CompositeDecoder.DECODE_DONE) {
            break
         }
         when (num) {
            0 -> {
               // The current value is passed in as the previous value. Bit 0x1 then records that
               // "enable" was present even when its value was null, which checking the variable
               // alone could not show.
               enable = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
               seen = seen or 0x1
            }

            else -> throw UnknownFieldException(num)
         }
      }

      input.endStructure(descriptor)
      return LivePreviewData(seen, enable)
   }

   override fun serialize(encoder: Encoder, value: LivePreviewData) {
      val composite = encoder.beginStructure(descriptor)
      // The element is left out only when defaults are not requested and enable is exactly false,
      // so both true and null are written.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.enable != false) {
         composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
      }
      composite.endStructure(descriptor)
   }

   private val serialDescriptor: SerialDescriptor

   init {
      val serialDescriptor = PluginGeneratedSerialDescriptor(
         "com.web2native.core_resources.app_config.LivePreviewData", this, 1
      )
      serialDescriptor.addElement("enable", true)
      this.serialDescriptor = serialDescriptor
   }
}
