/*
 * Converts InAppUpdateData to and from a structure of twelve optional elements. The descriptor
 * assigns them indices 0 to 11 in declaration order. serialize, deserialize, the final constructor
 * call and childSerializers must all keep that order, and the element types must match: elements 1
 * and 11 are Boolean and the rest are String. Only buttonTextColor has a non-null default,
 * "#ffffff". Every other element is omitted on encode when it is null and left null on decode when
 * it is absent.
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
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InAppUpdateDataSerializer : GeneratedSerializer<InAppUpdateData> {
  /**
   * The serial name given here is how formats identify this type. The count of 12 must equal the
   * number of addElement calls below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.InAppUpdateData", this, 12).also {
          // Marking every element optional means input that lacks any of these keys is accepted
          // instead of rejected.
          it.addElement("buttonTextColor", isOptional = true)
          it.addElement("enable", isOptional = true)
          it.addElement("type", isOptional = true)
          it.addElement("screenStyle", isOptional = true)
          it.addElement("frequency", isOptional = true)
          it.addElement("topLabel", isOptional = true)
          it.addElement("mainHeading", isOptional = true)
          it.addElement("description", isOptional = true)
          it.addElement("primaryButton", isOptional = true)
          it.addElement("secondaryButton", isOptional = true)
          it.addElement("brandColor", isOptional = true)
          it.addElement("appIcon", isOptional = true)
      }

  override fun serialize(encoder: Encoder, value: InAppUpdateData) {
    val structEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
      // Only this element is compared against a string default. For example, under default
      // settings a value with buttonTextColor "#ffffff" and every other property null encodes to
      // an empty object. Changing buttonTextColor to "#000000" makes it the only key written.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 0 /* index=0 */) || value.buttonTextColor != "#ffffff") {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), value.buttonTextColor)
      }
      // From here on, the check is against null. A non-null value is always written, and a null
      // one is written only when the format asks for defaults.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 1 /* index=1 */) || value.enable != null) {
          structEncoder.encodeNullableSerializableElement<Boolean>(descriptor, 1, Boolean.serializer(), value.enable)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 2 /* index=2 */) || value.type != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), value.type)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 3 /* index=3 */) || value.screenStyle != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), value.screenStyle)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 4 /* index=4 */) || value.frequency != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), value.frequency)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 5 /* index=5 */) || value.topLabel != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 5, String.serializer(), value.topLabel)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 6 /* index=6 */) || value.mainHeading != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), value.mainHeading)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 7 /* index=7 */) || value.description != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), value.description)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 8 /* index=8 */) || value.primaryButton != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), value.primaryButton)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 9 /* index=9 */) || value.secondaryButton != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 9, String.serializer(), value.secondaryButton)
      }
      if (structEncoder.shouldEncodeElementDefault(descriptor, 10 /* index=10 */) || value.brandColor != null) {
          structEncoder.encodeNullableSerializableElement<String>(descriptor, 10, String.serializer(), value.brandColor)
      }
      // appIcon is a Boolean like enable, so it uses the Boolean serializer; giving it the String
      // serializer would break encoding.
      if (structEncoder.shouldEncodeElementDefault(descriptor, 11 /* index=11 */) || value.appIcon != null) {
          structEncoder.encodeNullableSerializableElement<Boolean>(descriptor, 11, Boolean.serializer(), value.appIcon)
      }
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): InAppUpdateData {
    var inputStructureDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var inputStructureDecoderIndex: Int = -1
    
    // start from the property defaults so absent fields keep them
    var buttonTextColor: String? = "#ffffff"
    var enable: Boolean? = null
    var type: String? = null
    var screenStyle: String? = null
    var frequency: String? = null
    var topLabel: String? = null
    var mainHeading: String? = null
    var description: String? = null
    var primaryButton: String? = null
    var secondaryButton: String? = null
    var brandColor: String? = null
    var appIcon: Boolean? = null
    
    do {
      // The decoder hands back indices in the order the keys appear in the input, not descriptor
      // order, until it signals the end.
      inputStructureDecoderIndex = inputStructureDecoder.decodeElementIndex(descriptor)
      
      when (inputStructureDecoderIndex) {
        DECODE_DONE -> break
        
        // A key present with an explicit null overrides the default. For example,
        // {"buttonTextColor": null} yields null instead of "#ffffff".
        0 -> {
          buttonTextColor =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 0, String.serializer(), buttonTextColor)
        }
        
        1 -> {
          enable =
              inputStructureDecoder.decodeNullableSerializableElement<Boolean>(descriptor, 1, Boolean.serializer(), enable)
        }
        
        2 -> {
          type =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), type)
        }
        
        3 -> {
          screenStyle =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), screenStyle)
        }
        
        4 -> {
          frequency =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), frequency)
        }
        
        5 -> {
          topLabel =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 5, String.serializer(), topLabel)
        }
        
        6 -> {
          mainHeading =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), mainHeading)
        }
        
        7 -> {
          description =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), description)
        }
        
        8 -> {
          primaryButton =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), primaryButton)
        }
        
        9 -> {
          secondaryButton =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 9, String.serializer(), secondaryButton)
        }
        
        10 -> {
          brandColor =
              inputStructureDecoder.decodeNullableSerializableElement<String>(descriptor, 10, String.serializer(), brandColor)
        }
        
        // Index 11 must decode with the Boolean serializer so that it matches the descriptor entry
        // and childSerializers.
        11 -> {
          appIcon =
              inputStructureDecoder.decodeNullableSerializableElement<Boolean>(descriptor, 11, Boolean.serializer(), appIcon)
        }
        
        else -> throw UnknownFieldException(inputStructureDecoderIndex)
      }
    } while (true)
    
    // Finishes reading the structure; it must come after the loop and before the instance is
    // built.
    inputStructureDecoder.endStructure(descriptor)
    
    // Named arguments tie each decoded local to its property, so the constructor's parameter order
    // does not matter here.
    return InAppUpdateData(buttonTextColor = buttonTextColor, enable = enable, type = type, screenStyle =
        screenStyle, frequency = frequency, topLabel = topLabel, mainHeading = mainHeading, description =
        description, primaryButton = primaryButton, secondaryButton = secondaryButton, brandColor = brandColor,
        appIcon = appIcon)
  }

  /**
   * Has one serializer per element in descriptor order, each made nullable. Positions 1 and 11 are
   * Boolean and the rest are String, matching the types used in serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          String.serializer().nullable,
          Boolean.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          String.serializer().nullable,
          Boolean.serializer().nullable
      )
}
