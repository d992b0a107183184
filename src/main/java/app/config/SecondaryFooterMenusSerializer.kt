/*
 * Converts a SecondaryFooterMenus, which holds one optional nullable list of SubMenuItem under the
 * key menus, to and from any kotlinx.serialization format. The list serializer is not built here.
 * Every path takes it from element 0 of the class's childSerializers, reads its value and casts
 * it, so all three methods use the same instance.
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

internal object SecondaryFooterMenusSerializer : GeneratedSerializer<SecondaryFooterMenus> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SecondaryFooterMenusItems",
      this, 1).apply {
        addElement("menus", true)
      }

  override fun serialize(encoder: Encoder, `value`: SecondaryFooterMenus) {
    val output = encoder.beginStructure(descriptor)

    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      // The cast is unchecked. It holds only while element 0 of
      // SecondaryFooterMenus.childSerializers is the list serializer for SubMenuItem.
      output.encodeNullableSerializableElement(descriptor, 0,
          SecondaryFooterMenus.childSerializers[0].value as KSerializer<List<`SubMenuItem`>?>,
          value.menus)
    } else {
      // A null list is omitted. An empty list is not null, so it is still written.
      if (value.menus != null) {
        output.encodeNullableSerializableElement(descriptor, 0,
            SecondaryFooterMenus.childSerializers[0].value as KSerializer<List<`SubMenuItem`>?>,
            value.menus)
      }
    }

    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): SecondaryFooterMenus {
    val initialMenus: List<`SubMenuItem`>? = null

    val input = decoder.beginStructure(descriptor)
    var menus = initialMenus
    while(true) {
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          // The decoded list replaces menus as a whole. The current value is passed in as the
          // previous value.
          menus = input.decodeNullableSerializableElement(descriptor, 0,
              SecondaryFooterMenus.childSerializers[0].value as KSerializer<List<`SubMenuItem`>?>,
              menus)
        }
        CompositeDecoder.DECODE_DONE -> {
          return SecondaryFooterMenus(menus).also {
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

  override fun childSerializers(): Array<KSerializer<*>> {
    // Cast to the non-null list type and then wrapped with nullable, since the property may be
    // null.
    val menusBase = SecondaryFooterMenus.childSerializers[0].value as KSerializer<List<`SubMenuItem`>>
    val menus = menusBase.nullable
    return arrayOf(menus)
  }
}
