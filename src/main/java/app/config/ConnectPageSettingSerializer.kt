/*
 * Converts a ConnectPageSetting, which holds a single nullable string under the optional key
 * regex, to and from any kotlinx.serialization format. The key is written only when the value is
 * non-null or the format encodes defaults, and it reads back as null when absent.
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
import kotlinx.serialization.internal.StringSerializer

internal object ConnectPageSettingSerializer : GeneratedSerializer<ConnectPageSetting> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.ConnectPageSetting",
      this, 1).apply {
        addElement("regex", true)
      }

  override fun serialize(encoder: Encoder, `value`: ConnectPageSetting) {
    val output = encoder.beginStructure(descriptor)

    // With defaults off, a null regex leaves the key out entirely. deserialize then restores null,
    // so the round trip is unchanged.
    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.regex)
    } else {
      if (value.regex != null) {
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.regex)
      }
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ConnectPageSetting {
    // Null is the default both here and in the skip test in serialize.
    val initialRegex: String? = null

    val input = decoder.beginStructure(descriptor)
    var regex = initialRegex
    while(true) {
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          regex = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              regex)
        }
        CompositeDecoder.DECODE_DONE -> {
          // The object is built before endStructure, so an error there discards the result.
          return ConnectPageSetting(regex).also {
            input.endStructure(descriptor)
          }
        }
        else -> {
          // Only index 0 is known, so any other index aborts decoding.
          throw UnknownFieldException(index)
        }
      }
    }
  }

  /**
   * The order and nullability must match the single descriptor element.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val regexBase = StringSerializer
    val regex = regexBase.nullable
    return arrayOf(regex)
  }
}
