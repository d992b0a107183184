/*
 * Converts PasskeyData to and from a kotlinx.serialization format as a structure with two
 * optional, nullable elements: "enable" at index 0 and "fallbackMessage" at index 1. Decoding
 * gathers both values plus a bit mask of which ones appeared, and PasskeyData's internal
 * constructor replaces each absent one with its default. Encoding leaves out values equal to those
 * defaults unless the format asks for defaults.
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
internal object PasskeyDataSerializer : GeneratedSerializer<PasskeyData> {
   override val descriptor: SerialDescriptor get() = serialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         Boolean.serializer().nullable,  // enable: Boolean?
         String.serializer().nullable  // fallbackMessage: String?
      )
   }

   override fun deserialize(decoder: Decoder): PasskeyData {
      val input = decoder.beginStructure(descriptor)

      var enable: Boolean? = null
      var fallbackMessage: String? = null

      var num: Int
      var seen = 0

      // Example: the input {"fallbackMessage":"x"} sets only bit 0x2, so seen is 2. enable stays
      // null here, and the constructor turns it into false.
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
               fallbackMessage = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fallbackMessage)
               seen = seen or 0x2
            }

            else -> throw UnknownFieldException(num)
         }
      }

      input.endStructure(descriptor)
      return PasskeyData(seen, enable, fallbackMessage)
   }

   override fun serialize(encoder: Encoder, value: PasskeyData) {
      val composite = encoder.beginStructure(descriptor)
      // enable is skipped only when it is false, which is the same value the constructor uses for
      // an absent element, so a skipped value reads back unchanged.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.enable != false) {
         composite.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enable)
      }
      // Example: PasskeyData(enable = true) with the default message writes only "enable": true.
      if (composite.shouldEncodeElementDefault(descriptor, 1) || value.fallbackMessage != "Passkeys are not supported on this device. Please use password login instead.") {
         composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fallbackMessage)
      }
      composite.endStructure(descriptor)
   }

   private val serialDescriptor: SerialDescriptor

   init {
      val serialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.PasskeyData", this, 2)
      // The element order must match the indexes 0 and 1 used in deserialize, serialize and
      // childSerializers.
      serialDescriptor.addElement("enable", true)
      serialDescriptor.addElement("fallbackMessage", true)
      this.serialDescriptor = serialDescriptor
   }
}
