/*
 * Converts TruecallerFullData to and from a kotlinx.serialization format as a structure with one
 * optional element, "data", whose nullable value goes through TruecallerDataSerializer. Decoding
 * records in a bit mask whether "data" appeared and passes the mask and the value to a
 * TruecallerFullData constructor. Encoding omits a null data unless defaults are requested. The
 * descriptor built in init gives both directions the single element at index 0.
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
internal object TruecallerFullDataSerializer : GeneratedSerializer<TruecallerFullData> {
   override val descriptor: SerialDescriptor get() = serialDescriptor

   override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
         TruecallerDataSerializer.nullable
      )
   }

   override fun deserialize(decoder: Decoder): TruecallerFullData {
      val input = decoder.beginStructure(descriptor)

      var data: TruecallerData? = null

      var num: Int
      var seen = 0

      while (true) {
         num = input.decodeElementIndex(descriptor)
         if (num == CompositeDecoder.DECODE_DONE) {
            break
         }
         when (num) {
            0 -> {
               // An explicit "data": null still sets bit 0x1, so the mask tells it apart from an
               // absent key even though the variable is null in both cases.
               data = input.decodeNullableSerializableElement(descriptor, 0, TruecallerDataSerializer, data)
               seen = seen or 0x1
            }

            else -> throw UnknownFieldException(num)
         }
      }

      input.endStructure(descriptor)
      return TruecallerFullData(seen, data)
   }

   override fun serialize(encoder: Encoder, value: TruecallerFullData) {
      val compositeEncoder = encoder.beginStructure(descriptor)
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
         compositeEncoder.encodeNullableSerializableElement(descriptor, 0, TruecallerDataSerializer, value.data)
      }
      compositeEncoder.endStructure(descriptor)
   }

   private val serialDescriptor: SerialDescriptor

   init {
      // The third argument is the element count, which must equal the number of addElement calls
      // that follow.
      val descriptor = PluginGeneratedSerialDescriptor(
         "com.web2native.core_resources.app_config.TruecallerFullData", this, 1
      )
      descriptor.addElement("data", true)
      this.serialDescriptor = descriptor
   }
}
