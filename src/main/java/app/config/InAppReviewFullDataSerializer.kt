/*
 * Converts an InAppReviewFullData, which wraps one optional InAppReviewData under the key data, by
 * handing that nested object to InAppReviewData's own serializer. The key is written only when the
 * value is non-null or the format encodes defaults. It reads back as null when absent.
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

internal object InAppReviewFullDataSerializer : GeneratedSerializer<InAppReviewFullData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.InAppReviewFullData",
      this, 1).apply {
        addElement("data", true)
      }

  override fun serialize(encoder: Encoder, `value`: InAppReviewFullData) {
    val output = encoder.beginStructure(descriptor)

    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      // The nested serializer writes the inner object's own structure inside this element,
      // applying its own defaults and key rules.
      output.encodeNullableSerializableElement(descriptor, 0, InAppReviewData.serializer(),
          value.`data`)
    } else {
      if (value.`data` != null) {
        output.encodeNullableSerializableElement(descriptor, 0, InAppReviewData.serializer(),
            value.`data`)
      }
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): InAppReviewFullData {
    // The local is named reviewData while the key and property are data. Descriptor index 0 ties
    // them together, not the name.
    val initialData: InAppReviewData? = null

    val input = decoder.beginStructure(descriptor)
    var reviewData = initialData
    while(true) {
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          // Passing the current value lets the decoder treat it as the previous value of the
          // nested object.
          reviewData = input.decodeNullableSerializableElement(descriptor, 0,
              InAppReviewData.serializer(), reviewData)
        }
        CompositeDecoder.DECODE_DONE -> {
          return InAppReviewFullData(reviewData).also {
            input.endStructure(descriptor)
          }
        }
        else -> {
          // Any index other than 0 or DECODE_DONE aborts decoding.
          throw UnknownFieldException(index)
        }
      }
    }
  }

  /**
   * Nullable because the property may be null. The base is the same nested serializer used in
   * serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val dataBase = InAppReviewData.serializer()
    val dataSerializer = dataBase.nullable
    return arrayOf(dataSerializer)
  }
}
