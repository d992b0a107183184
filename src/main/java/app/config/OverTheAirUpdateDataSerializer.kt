/*
 * Converts an OverTheAirUpdateData, a Boolean switch plus five optional strings, to and from any
 * kotlinx.serialization format. All six keys are optional and indexed 0 to 5 in the descriptor,
 * and serialize, deserialize and childSerializers must all keep that order. enable defaults to
 * false and every string defaults to null. serialize leaves out a field equal to its default
 * unless the format encodes defaults, and deserialize starts each local at the same default, so
 * omitted keys read back unchanged.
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
import kotlinx.serialization.internal.StringSerializer

internal object OverTheAirUpdateDataSerializer : GeneratedSerializer<OverTheAirUpdateData> {
  /**
   * Six elements, matching the six addElement calls and the six branches in both serialize and
   * deserialize.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.OverTheAirUpdateData",
      this, 6).apply {
        // The second argument true makes each key optional in the input.
        addElement("enable", true)
        addElement("title", true)
        addElement("description", true)
        addElement("updateButtonText", true)
        addElement("dismissButtonText", true)
        addElement("accentColor", true)
      }

  override fun serialize(encoder: Encoder, `value`: OverTheAirUpdateData) {
    val output = encoder.beginStructure(descriptor)

    // If the format encodes defaults, every field is written. Otherwise each else branch tests the
    // field against its default.
    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
          value.enable)
    } else {
      // False is omitted. True and null are written, so null is kept through a round trip rather
      // than becoming false.
      if (value.enable != false) {
        output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
            value.enable)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 1)) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
    } else {
      // A null string is left out. An empty string is not null, so it is still written.
      if (value.title != null) {
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 2)) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
          value.description)
    } else {
      if (value.description != null) {
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
            value.description)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 3)) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer,
          value.updateButtonText)
    } else {
      if (value.updateButtonText != null) {
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer,
            value.updateButtonText)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 4)) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer,
          value.dismissButtonText)
    } else {
      if (value.dismissButtonText != null) {
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer,
            value.dismissButtonText)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 5)) {
      output.encodeNullableSerializableElement(descriptor, 5, StringSerializer,
          value.accentColor)
    } else {
      if (value.accentColor != null) {
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer,
            value.accentColor)
      }
    }

    output.endStructure(descriptor)
  }

  /**
   * Locals are filled as keys arrive, in any order the decoder reports them. A key seen twice
   * keeps the later value.
   */
  override fun deserialize(decoder: Decoder): OverTheAirUpdateData {
    // These starting values must equal the defaults skipped in serialize.
    val initialEnable: Boolean? = false
    val initialTitle: String? = null
    val initialDescription: String? = null
    val initialUpdateButtonText: String? = null
    val initialDismissButtonText: String? = null
    val initialAccentColor: String? = null

    val input = decoder.beginStructure(descriptor)
    var enable = initialEnable
    var title = initialTitle
    var description = initialDescription
    var updateButtonText = initialUpdateButtonText
    var dismissButtonText = initialDismissButtonText
    var accentColor = initialAccentColor
    while(true) {
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          enable = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
              enable)
        }
        1 -> {
          title = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              title)
        }
        2 -> {
          description = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
              description)
        }
        3 -> {
          updateButtonText = input.decodeNullableSerializableElement(descriptor, 3,
              StringSerializer, updateButtonText)
        }
        4 -> {
          dismissButtonText = input.decodeNullableSerializableElement(descriptor, 4,
              StringSerializer, dismissButtonText)
        }
        5 -> {
          accentColor = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
              accentColor)
        }
        CompositeDecoder.DECODE_DONE -> {
          // Arguments go in constructor order, which here matches descriptor order. endStructure
          // runs only after the object exists.
          return OverTheAirUpdateData(enable, title, description, updateButtonText,
              dismissButtonText, accentColor).also {
            input.endStructure(descriptor)
          }
        }
        else -> {
          // Indices outside 0 to 5 abort decoding.
          throw UnknownFieldException(index)
        }
      }
    }
  }

  /**
   * One nullable serializer per element, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val enableBase = BooleanSerializer
    val enable = enableBase.nullable
    val titleBase = StringSerializer
    val title = titleBase.nullable
    val descriptionBase = StringSerializer
    val description = descriptionBase.nullable
    val updateButtonTextBase = StringSerializer
    val updateButtonText = updateButtonTextBase.nullable
    val dismissButtonTextBase = StringSerializer
    val dismissButtonText = dismissButtonTextBase.nullable
    val accentColorBase = StringSerializer
    val accentColor = accentColorBase.nullable
    return arrayOf(enable, title, description, updateButtonText, dismissButtonText, accentColor)
  }
}
