/*
 * Converts a SubMenuItem, a pair of nullable strings under the optional keys label and url, to and
 * from any kotlinx.serialization format. Each key is written only when non-null or when the format
 * encodes defaults. deserialize starts both locals at null, so an item missing either key, or
 * both, still decodes.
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

internal object SubMenuItemSerializer : GeneratedSerializer<SubMenuItem> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SubMenuItem", this,
      2).apply {
        // Index 0 is label and index 1 is url in every method below.
        addElement("label", true)
        addElement("url", true)
      }

  override fun serialize(encoder: Encoder, `value`: SubMenuItem) {
    val output = encoder.beginStructure(descriptor)

    // If defaults are encoded, both keys are written, nulls included.
    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.label)
    } else {
      // Otherwise a null label is left out, and deserialize restores it as null.
      if (value.label != null) {
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.label)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 1)) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
    } else {
      if (value.url != null) {
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.url)
      }
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SubMenuItem {
    val initialLabel: String? = null
    val initialUrl: String? = null

    val input = decoder.beginStructure(descriptor)
    var label = initialLabel
    var url = initialUrl
    while(true) {
      // Keys may arrive in either order, and each branch writes only its own local.
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          label = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              label)
        }
        1 -> {
          url = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              url)
        }
        CompositeDecoder.DECODE_DONE -> {
          // The constructor takes label then url, matching indices 0 and 1.
          return SubMenuItem(label, url).also {
            input.endStructure(descriptor)
          }
        }
        else -> {
          // Any other index aborts decoding.
          throw UnknownFieldException(index)
        }
      }
    }
  }

  /**
   * Both serializers are nullable and listed in index order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val labelBase = StringSerializer
    val label = labelBase.nullable
    val urlBase = StringSerializer
    val url = urlBase.nullable
    return arrayOf(label, url)
  }
}
