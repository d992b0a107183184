/*
 * Encodes and decodes SplashConfig as a flat structure of 23 optional, nullable elements covering
 * icon size, animation, colours, media paths and nested advanced settings. The descriptor fixes
 * each element's index, and both deserialize and serialize address fields only by those indexes.
 * Decoding seeds every field with a default, overwrites whichever keys the input carries and
 * passes all 23 values to the constructor. Encoding skips a field whose value equals that same
 * default unless the format encodes defaults. The defaults in deserialize and the literals in
 * serialize must therefore stay identical, field by field, or round trips will change values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object SplashConfigSerializer : KSerializer<SplashConfig> {
  /**
   * Element order defines indexes 0 to 22. Inserting or reordering an entry shifts every later
   * index, so the when branches in deserialize and the index arguments in serialize must be
   * renumbered to match. The serial name is a fixed literal, so moving the Kotlin class does not
   * change it.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.web2native.core_resources.app_config.SplashConfig") {
        element("splashIconWidth", Double.serializer().nullable.descriptor, isOptional = true)
        element("splashIconHeight", Double.serializer().nullable.descriptor, isOptional = true)
        element("showSplashImage", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("customizationType", String.serializer().nullable.descriptor, isOptional = true)
        element("splashWithAnimation", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("loopAnimation", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("animationEndType", String.serializer().nullable.descriptor, isOptional = true)
        element("loopTimes", Int.serializer().nullable.descriptor, isOptional = true)
        element("backgroundColor", String.serializer().nullable.descriptor, isOptional = true)
        element("logoUrl", String.serializer().nullable.descriptor, isOptional = true)
        element("imgPath", String.serializer().nullable.descriptor, isOptional = true)
        element("useAppIconForSplash", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("splashJsonPath", String.serializer().nullable.descriptor, isOptional = true)
        // The nested settings are described by AdvanceSettings' own serializer, so its fields
        // appear as a sub-structure rather than as flat keys here.
        element(
          "advanceSettings", AdvanceSettings.serializer().nullable.descriptor, isOptional = true)
        element("showBrandName", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("brandNameColor", String.serializer().nullable.descriptor, isOptional = true)
        element("brandTextPosition", String.serializer().nullable.descriptor, isOptional = true)
        element("showGradient", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("gradient", String.serializer().nullable.descriptor, isOptional = true)
        element("mp4Path", String.serializer().nullable.descriptor, isOptional = true)
        element("mp4PathTab", String.serializer().nullable.descriptor, isOptional = true)
        element("text", String.serializer().nullable.descriptor, isOptional = true)
        element("videoPlayBack", String.serializer().nullable.descriptor, isOptional = true)
      }

  /**
   * Runs entirely inside decodeStructure, which opens the structure before the loop and closes it
   * after the constructor call, so no value can be read after the end is signalled.
   */
  override fun deserialize(decoder: Decoder): SplashConfig =
      decoder.decodeStructure(descriptor) {
        // Elements missing from the input keep these defaults; explicit nulls are kept as null.
        var _splashIconWidth: Double? = null
        // Width and height default to null, so for these two an absent key and an explicit null
        // give the same result.
        var _splashIconHeight: Double? = null
        // Example: with no showSplashImage key the result is false; "showSplashImage": null gives
        // null; true gives true.
        var _showSplashImage: Boolean? = false
        var _customizationType: String? = "DEFAULT"
        var _splashWithAnimation: Boolean? = false
        var _loopAnimation: Boolean? = false
        var _animationEndType: String? = "onAnimationEnd"
        // A missing loopTimes becomes 0, the value serialize treats as the default and omits.
        var _loopTimes: Int? = 0
        var _backgroundColor: String? = "#FFFFFF"
        var _logoUrl: String? = null
        var _imgPath: String? = null
        var _useAppIconForSplash: Boolean? = false
        var _splashJsonPath: String? = null
        // A fresh default AdvanceSettings is built on every decode. An explicit null in the input
        // replaces it with null rather than with the default.
        var _advanceSettings: AdvanceSettings? = AdvanceSettings()
        var _showBrandName: Boolean? = false
        var _brandNameColor: String? = "#ffffff"
        var _brandTextPosition: String? = null
        var _showGradient: Boolean? = false
        var _gradient: String? = null
        var _mp4Path: String? = null
        var _mp4PathTab: String? = null
        var _text: String? = null
        var _videoPlayBack: String? = "ONE_TIME"

        // The decoder reports indexes in input order, not descriptor order, so keys may arrive in
        // any sequence. Each branch updates one variable independently, and DECODE_DONE is the
        // only exit from the loop.
        mainLoop@ while (true) {
          val index = decodeElementIndex(descriptor)
          when (index) {
            CompositeDecoder.DECODE_DONE -> break@mainLoop
            // The running value is passed as previousValue, so the decoder can build on it if the
            // same index is reported again; the returned value replaces the variable.
            0 -> _splashIconWidth = decodeNullableSerializableElement(descriptor, 0, Double.serializer().nullable, _splashIconWidth)
            1 -> _splashIconHeight = decodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, _splashIconHeight)
            2 -> _showSplashImage = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer().nullable, _showSplashImage)
            3 -> _customizationType = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, _customizationType)
            4 -> _splashWithAnimation = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer().nullable, _splashWithAnimation)
            5 -> _loopAnimation = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, _loopAnimation)
            6 -> _animationEndType = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, _animationEndType)
            7 -> _loopTimes = decodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, _loopTimes)
            8 -> _backgroundColor = decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, _backgroundColor)
            9 -> _logoUrl = decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, _logoUrl)
            10 -> _imgPath = decodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, _imgPath)
            11 -> _useAppIconForSplash = decodeNullableSerializableElement(descriptor, 11, Boolean.serializer().nullable, _useAppIconForSplash)
            12 -> _splashJsonPath = decodeNullableSerializableElement(descriptor, 12, String.serializer().nullable, _splashJsonPath)
            // Reads the nested object with AdvanceSettings' serializer, seeded with the default
            // instance above.
            13 -> _advanceSettings = decodeNullableSerializableElement(
              descriptor,
              13,
              AdvanceSettings.serializer().nullable,
              _advanceSettings
            )
            14 -> _showBrandName = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer().nullable, _showBrandName)
            15 -> _brandNameColor = decodeNullableSerializableElement(descriptor, 15, String.serializer().nullable, _brandNameColor)
            16 -> _brandTextPosition = decodeNullableSerializableElement(descriptor, 16, String.serializer().nullable, _brandTextPosition)
            17 -> _showGradient = decodeNullableSerializableElement(descriptor, 17, Boolean.serializer().nullable, _showGradient)
            18 -> _gradient = decodeNullableSerializableElement(descriptor, 18, String.serializer().nullable, _gradient)
            19 -> _mp4Path = decodeNullableSerializableElement(descriptor, 19, String.serializer().nullable, _mp4Path)
            20 -> _mp4PathTab = decodeNullableSerializableElement(descriptor, 20, String.serializer().nullable, _mp4PathTab)
            21 -> _text = decodeNullableSerializableElement(descriptor, 21, String.serializer().nullable, _text)
            22 -> _videoPlayBack = decodeNullableSerializableElement(descriptor, 22, String.serializer().nullable, _videoPlayBack)
            else -> throw UnknownFieldException(index)
          }
        }
        // Every field is passed explicitly, so the defaults that apply are the ones set above, not
        // any defaults declared on SplashConfig's constructor.
        SplashConfig(
            splashIconWidth = _splashIconWidth,
            splashIconHeight = _splashIconHeight,
            showSplashImage = _showSplashImage,
            customizationType = _customizationType,
            splashWithAnimation = _splashWithAnimation,
            loopAnimation = _loopAnimation,
            animationEndType = _animationEndType,
            loopTimes = _loopTimes,
            backgroundColor = _backgroundColor,
            logoUrl = _logoUrl,
            imgPath = _imgPath,
            useAppIconForSplash = _useAppIconForSplash,
            splashJsonPath = _splashJsonPath,
            advanceSettings = _advanceSettings,
            showBrandName = _showBrandName,
            brandNameColor = _brandNameColor,
            brandTextPosition = _brandTextPosition,
            showGradient = _showGradient,
            gradient = _gradient,
            mp4Path = _mp4Path,
            mp4PathTab = _mp4PathTab,
            text = _text,
            videoPlayBack = _videoPlayBack,
          )
      }

  /**
   * Each field is written only when its value differs from the default that deserialize uses, or
   * when shouldEncodeElementDefault reports that the format encodes defaults. Because the check is
   * `!=`, null always counts as different from a non-null default, so an explicit null is written
   * and decodes back as null.
   */
  override fun serialize(encoder: Encoder, value: SplashConfig) =
      encoder.encodeStructure(descriptor) {
        // Null is the default here, so any width, including 0.0, is written.
        if (value.splashIconWidth != null || shouldEncodeElementDefault(descriptor, 0))
            encodeNullableSerializableElement(descriptor, 0, Double.serializer().nullable, value.splashIconWidth)
        if (value.splashIconHeight != null || shouldEncodeElementDefault(descriptor, 1))
            encodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, value.splashIconHeight)
        // Example: false is skipped by default, while true and null are both written; decoding the
        // output then restores false, true and null respectively.
        if (value.showSplashImage != false || shouldEncodeElementDefault(descriptor, 2))
            encodeNullableSerializableElement(descriptor, 2, Boolean.serializer().nullable, value.showSplashImage)
        // Plain string equality: only exactly "DEFAULT" is treated as the default, so "default" is
        // written.
        if (value.customizationType != "DEFAULT" || shouldEncodeElementDefault(descriptor, 3))
            encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.customizationType)
        if (value.splashWithAnimation != false || shouldEncodeElementDefault(descriptor, 4))
            encodeNullableSerializableElement(descriptor, 4, Boolean.serializer().nullable, value.splashWithAnimation)
        if (value.loopAnimation != false || shouldEncodeElementDefault(descriptor, 5))
            encodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, value.loopAnimation)
        if (value.animationEndType != "onAnimationEnd" || shouldEncodeElementDefault(descriptor, 6))
            encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.animationEndType)
        // A loopTimes of 0 is omitted, and decoding the missing key gives 0 again.
        if (value.loopTimes != 0 || shouldEncodeElementDefault(descriptor, 7))
            encodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, value.loopTimes)
        // The comparison is case-sensitive, so "#ffffff" for the background is written even though
        // it names the same colour as "#FFFFFF".
        if (value.backgroundColor != "#FFFFFF" || shouldEncodeElementDefault(descriptor, 8))
            encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, value.backgroundColor)
        if (value.logoUrl != null || shouldEncodeElementDefault(descriptor, 9))
            encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.logoUrl)
        if (value.imgPath != null || shouldEncodeElementDefault(descriptor, 10))
            encodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, value.imgPath)
        if (value.useAppIconForSplash != false || shouldEncodeElementDefault(descriptor, 11))
            encodeNullableSerializableElement(descriptor, 11, Boolean.serializer().nullable, value.useAppIconForSplash)
        if (value.splashJsonPath != null || shouldEncodeElementDefault(descriptor, 12))
            encodeNullableSerializableElement(descriptor, 12, String.serializer().nullable, value.splashJsonPath)
        // Compares against a newly built default instance using AdvanceSettings' equality, so the
        // outcome depends on how that type defines equals.
        if (value.advanceSettings != AdvanceSettings() || shouldEncodeElementDefault(descriptor, 13))
            encodeNullableSerializableElement(
                descriptor,
                13,
                AdvanceSettings.serializer().nullable,
                value.advanceSettings,
              )
        if (value.showBrandName != false || shouldEncodeElementDefault(descriptor, 14))
            encodeNullableSerializableElement(descriptor, 14, Boolean.serializer().nullable, value.showBrandName)
        // This default is the lowercase literal, unlike backgroundColor's uppercase one. Each
        // literal must match its own seed in deserialize, not the other field's.
        if (value.brandNameColor != "#ffffff" || shouldEncodeElementDefault(descriptor, 15))
            encodeNullableSerializableElement(descriptor, 15, String.serializer().nullable, value.brandNameColor)
        if (value.brandTextPosition != null || shouldEncodeElementDefault(descriptor, 16))
            encodeNullableSerializableElement(descriptor, 16, String.serializer().nullable, value.brandTextPosition)
        if (value.showGradient != false || shouldEncodeElementDefault(descriptor, 17))
            encodeNullableSerializableElement(descriptor, 17, Boolean.serializer().nullable, value.showGradient)
        if (value.gradient != null || shouldEncodeElementDefault(descriptor, 18))
            encodeNullableSerializableElement(descriptor, 18, String.serializer().nullable, value.gradient)
        if (value.mp4Path != null || shouldEncodeElementDefault(descriptor, 19))
            encodeNullableSerializableElement(descriptor, 19, String.serializer().nullable, value.mp4Path)
        if (value.mp4PathTab != null || shouldEncodeElementDefault(descriptor, 20))
            encodeNullableSerializableElement(descriptor, 20, String.serializer().nullable, value.mp4PathTab)
        if (value.text != null || shouldEncodeElementDefault(descriptor, 21))
            encodeNullableSerializableElement(descriptor, 21, String.serializer().nullable, value.text)
        // Last element, index 22. Anything other than "ONE_TIME", including null, is written.
        if (value.videoPlayBack != "ONE_TIME" || shouldEncodeElementDefault(descriptor, 22))
            encodeNullableSerializableElement(descriptor, 22, String.serializer().nullable, value.videoPlayBack)
      }
}
