/*
 * Converts BarcodeData to and from a kotlinx.serialization format as a structure with one optional
 * element, "data", which BarcodeSerializer encodes and which may be null. The descriptor built in
 * init fixes that element at index 0, and deserialize, serialize and childSerializers all share
 * that index. Decoding notes in a bit mask whether the element appeared and hands the mask to
 * BarcodeData's internal constructor.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object BarcodeDataSerializer : GeneratedSerializer<BarcodeData> {
   override val descriptor: SerialDescriptor get() = serialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         BarcodeSerializer.nullable
      )
   }

   override fun deserialize(decoder: Decoder): BarcodeData {
      val input = decoder.beginStructure(descriptor)

      var data: Barcode? = null

      var num: Int
      var seen = 0

      while (true) {
         // Elements arrive in the decoder's order until DECODE_DONE, and any index other than 0
         // throws UnknownFieldException.
         num = input.decodeElementIndex(descriptor)
         if (num == CompositeDecoder.DECODE_DONE) {
            break
         }
         when (num) {
            0 -> {
               data = input.decodeNullableSerializableElement(descriptor, 0, BarcodeSerializer, data)
               seen = seen or 0x1
            }

            else -> throw UnknownFieldException(num)
         }
      }

      input.endStructure(descriptor)
      return BarcodeData(seen, data)
   }

   override fun serialize(encoder: Encoder, value: BarcodeData) {
      val composite = encoder.beginStructure(descriptor)
      // Unless the format asks for defaults, a null data is skipped, so BarcodeData() encodes as
      // an empty structure.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, BarcodeSerializer, value.data)
      }
      composite.endStructure(descriptor)
   }

   private val serialDescriptor: SerialDescriptor

   init {
      val serialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BarcodeData", this, 1)
      // Passing true marks the element optional, so input without "data" decodes without a
      // missing-field error.
      serialDescriptor.addElement("data", true)
      this.serialDescriptor = serialDescriptor
   }
}
