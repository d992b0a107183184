/*
 * Converts a BackButton to and from any kotlinx.serialization format. It uses the library's
 * internal primitive serializers, which the file-level opt-in and suppression make reachable. The
 * descriptor lists six optional keys in a fixed index order, and serialize, deserialize and
 * childSerializers all depend on that order, so an index changed in one place must change in all
 * three. serialize leaves out a field equal to its default unless the format asks for defaults.
 * deserialize starts from those same defaults, so an omitted field reads back unchanged.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object BackButtonSerializer : GeneratedSerializer<BackButton> {
  /**
   * Passing this lets the descriptor take each element's type from childSerializers. The count 6
   * must equal the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BackButton",
      this, 6).apply {
        // The second argument true marks the key optional, so input may leave it out and
        // deserialize keeps the default.
        addElement("iconColor", true)
        addElement("iconBgColor", true)
        addElement("iconStrokeColor", true)
        addElement("iconStrokeWidth", true)
        addElement("iconBorderRadius", true)
        addElement("hideOnHome", true)
      }

  override fun serialize(encoder: Encoder, `value`: BackButton) {
    val output = encoder.beginStructure(descriptor)

    // When the format is set to encode defaults, the value is written whatever it is. Otherwise
    // the else branch drops it if it equals the default that deserialize starts from.
    if (output.shouldEncodeElementDefault(descriptor, 0)) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
          value.iconColor)
    } else {
      // The default here is "#000000", so exactly that string is left out. Null or any other
      // string, for example "#FFFFFF", is written.
      if (value.iconColor != "#000000") {
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
            value.iconColor)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 1)) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer,
          value.iconBgColor)
    } else {
      if (value.iconBgColor != null) {
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer,
            value.iconBgColor)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 2)) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
          value.iconStrokeColor)
    } else {
      if (value.iconStrokeColor != null) {
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer,
            value.iconStrokeColor)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 3)) {
      output.encodeNullableSerializableElement(descriptor, 3, IntSerializer,
          value.iconStrokeWidth)
    } else {
      // Only an exact 0, the default, is skipped. Null is written explicitly, so a round trip
      // keeps null rather than turning it into 0.
      if (value.iconStrokeWidth == null || value.iconStrokeWidth != 0) {
        output.encodeNullableSerializableElement(descriptor, 3, IntSerializer,
            value.iconStrokeWidth)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 4)) {
      output.encodeNullableSerializableElement(descriptor, 4, IntSerializer,
          value.iconBorderRadius)
    } else {
      if (value.iconBorderRadius == null || value.iconBorderRadius != 0) {
        output.encodeNullableSerializableElement(descriptor, 4, IntSerializer,
            value.iconBorderRadius)
      }
    }

    if (output.shouldEncodeElementDefault(descriptor, 5)) {
      output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer,
          value.hideOnHome)
    } else {
      // Only false is skipped. True and null are both written.
      if (value.hideOnHome != false) {
        output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer,
            value.hideOnHome)
      }
    }

    output.endStructure(descriptor)
  }

  /**
   * Reads keys in whatever order the decoder reports them, and each key overwrites its local. Keys
   * never reported keep the defaults below. An explicit null in the input stays null:
   * iconStrokeWidth given as null decodes to null, not 0.
   */
  override fun deserialize(decoder: Decoder): BackButton {
    // These starting values must match the defaults skipped in serialize, or an omitted field
    // would read back as a different value.
    val initialIconColor: String? = "#000000"
    var initialIconBgColor: String? = null
    var initialIconStrokeColor: String? = null
    var initialIconStrokeWidth: Int? = 0
    var initialIconBorderRadius: Int? = 0
    var initialHideOnHome: Boolean? = false

    val input = decoder.beginStructure(descriptor)
    var iconColor = initialIconColor
    var iconBgColor = initialIconBgColor
    var iconStrokeColor = initialIconStrokeColor
    var iconStrokeWidth = initialIconStrokeWidth
    var iconBorderRadius = initialIconBorderRadius
    var hideOnHome = initialHideOnHome
    while(true) {
      // Gives the descriptor index of the next key, DECODE_DONE at the end of the structure, or
      // some other value for a key the descriptor lacks.
      when(val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          // The current value is passed in as the previous value, which the decoder may use when
          // updating an existing value.
          iconColor = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              iconColor)
        }
        1 -> {
          iconBgColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              iconBgColor)
        }
        2 -> {
          iconStrokeColor = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
              iconStrokeColor)
        }
        3 -> {
          iconStrokeWidth = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer,
              iconStrokeWidth)
        }
        4 -> {
          iconBorderRadius = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer,
              iconBorderRadius)
        }
        5 -> {
          hideOnHome = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer,
              hideOnHome)
        }
        CompositeDecoder.DECODE_DONE -> {
          // The object is built before endStructure runs. If endStructure throws, the result is
          // discarded and the exception propagates.
          return BackButton(iconColor, iconBgColor, iconStrokeColor, iconStrokeWidth,
              iconBorderRadius, hideOnHome).also {
            input.endStructure(descriptor)
          }
        }
        else -> {
          // Any index other than 0 to 5 or DECODE_DONE fails the whole decode rather than being
          // skipped.
          throw UnknownFieldException(index)
        }
      }
    }
  }

  /**
   * Returns one serializer per element, in descriptor index order. Every field is nullable, so
   * each base serializer is wrapped with nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val iconColorBase = StringSerializer
    val iconColor = iconColorBase.nullable
    val iconBgColorBase = StringSerializer
    val iconBgColor = iconBgColorBase.nullable
    val iconStrokeColorBase = StringSerializer
    val iconStrokeColor = iconStrokeColorBase.nullable
    val iconStrokeWidthBase = IntSerializer
    val iconStrokeWidth = iconStrokeWidthBase.nullable
    val iconBorderRadiusBase = IntSerializer
    val iconBorderRadius = iconBorderRadiusBase.nullable
    val hideOnHomeBase = BooleanSerializer
    val hideOnHome = hideOnHomeBase.nullable
    return arrayOf(iconColor, iconBgColor, iconStrokeColor, iconStrokeWidth, iconBorderRadius,
        hideOnHome)
  }
}
