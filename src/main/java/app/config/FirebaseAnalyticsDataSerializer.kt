/*
 * Converts a FirebaseAnalyticsData, which holds one nullable Boolean under the optional key
 * enable, to and from any kotlinx.serialization format. Its default is false rather than null.
 * serialize uses false as the value to omit, and deserialize uses it as the value to assume when
 * the key is absent.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FirebaseAnalyticsDataSerializer : GeneratedSerializer<FirebaseAnalyticsData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.FirebaseAnalyticsData",
      this, 1).apply {
        addElement("enable", true)
      }

  override fun serialize(encoder: Encoder, `value`: FirebaseAnalyticsData) {
    val output = encoder.beginStructure(descriptor)

    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
          value.enable)
    } else {
      // Only false is omitted. True and null are both written, so an explicit null survives a
      // round trip instead of becoming false.
      if (value.enable != false) {
        output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
            value.enable)
      }
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FirebaseAnalyticsData {
    // An absent key gives false, while a key given as null gives null.
    val initialEnable: Boolean? = false

    val input = decoder.beginStructure(descriptor)
    var enable = initialEnable
    while(true) {
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          // If the key repeats, the later value replaces the earlier one.
          enable = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
              enable)
        }
        CompositeDecoder.DECODE_DONE -> {
          return FirebaseAnalyticsData(enable).also {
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
   * A single nullable Boolean serializer, matching element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val enableBase = BooleanSerializer
    val enable = enableBase.nullable
    return arrayOf(enable)
  }
}
