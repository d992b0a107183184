/*
 * Converts LoaderConfig to and from a ten-element structure in which every element is optional
 * and, in the decoded form, nullable. Serialization compares each value with a fixed literal and
 * writes only those that differ. Deserialization accepts elements in any order, keeps the last
 * value per index, and sets bit i of a mask for element i. The mask and the decoded values, nulls
 * included, go to the LoaderConfig constructor. Indices in the descriptor, the two methods and
 * childSerializers must stay aligned.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Tells kotlinx.serialization how to encode and decode each field of LoaderConfig.
 */
object LoaderConfigSerializer : GeneratedSerializer<LoaderConfig> {
    /**
     * The serial name is a fixed string independent of the package, and the element count 10 must
     * match the addElement calls below. Reordering these calls changes every index used later.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.LoaderConfig", this, 10).apply {
            addElement("enable", true)
            addElement("animationSize", true)
            addElement("animationShape", true)
            addElement("animationBgColor", true)
            addElement("animationJsonUrl", true)
            addElement("type", true)
            addElement("loadPercentOffset", true)
            addElement("loaderColor", true)
            addElement("bgColor", true)
            addElement("enableShadow", true)
        }

    override fun serialize(encoder: Encoder, value: LoaderConfig) {
        val enable = value.enable
        val animationSize = value.animationSize
        val animationShape = value.animationShape
        val animationBgColor = value.animationBgColor
        val animationJsonUrl = value.animationJsonUrl
        val type = value.type
        val loadPercentOffset = value.loadPercentOffset
        val loaderColor = value.loaderColor
        val bgColor = value.bgColor
        val enableShadow = value.enableShadow

        // Elements equal to their default are skipped unless the format asks for defaults.
        encoder.beginStructure(descriptor).apply {
            // A null enable is not equal to false, so it is written as an explicit null; only
            // false is omitted. enableShadow at index 9 follows the same rule.
            if (shouldEncodeElementDefault(descriptor, 0) || enable != false) {
                encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
            }
            // animationSize and animationShape are skipped only on the exact, case-sensitive
            // strings "MEDIUM" and "RECTANGLE"; "medium" would be written.
            if (shouldEncodeElementDefault(descriptor, 1) || animationSize != "MEDIUM") {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, animationSize)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || animationShape != "RECTANGLE") {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, animationShape)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || animationBgColor != "") {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, animationBgColor)
            }
            // animationJsonUrl is the only element here that is omitted when null, so it never
            // appears as an explicit null unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 4) || animationJsonUrl != null) {
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, animationJsonUrl)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || type != "") {
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, type)
            }
            // Doubles are compared exactly: 0.8 is omitted, but 0.80000001 or a null
            // loadPercentOffset is written.
            if (shouldEncodeElementDefault(descriptor, 6) || loadPercentOffset != 0.8) {
                encodeNullableSerializableElement(descriptor, 6, DoubleSerializer, loadPercentOffset)
            }
            // Colour literals compare as plain strings, so "#ffffff" differs from "#FFFFFF" and is
            // written even though the two differ only in letter case.
            if (shouldEncodeElementDefault(descriptor, 7) || loaderColor != "#FFFFFF") {
                encodeNullableSerializableElement(descriptor, 7, StringSerializer, loaderColor)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || bgColor != "#00ffffff") {
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, bgColor)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || enableShadow != false) {
                encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, enableShadow)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoaderConfig {
        // All locals begin at null, not at the literals checked in serialize, so any element
        // absent from the input reaches the constructor as null with its bit clear.
        var enable: Boolean? = null
        var animationSize: String? = null
        var animationShape: String? = null
        var animationBgColor: String? = null
        var animationJsonUrl: String? = null
        var type: String? = null
        var loadPercentOffset: Double? = null
        var loaderColor: String? = null
        var bgColor: String? = null
        var enableShadow: Boolean? = null
        var bitMask = 0

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                // Elements arrive in whatever order the decoder reports them. DECODE_DONE stops
                // the loop, and an index outside 0..9 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // Because the current value is passed as the previous one, a repeated key
                        // replaces it, and OR-ing the bit again leaves the mask unchanged.
                        enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        animationSize = decodeNullableSerializableElement(descriptor, 1, StringSerializer, animationSize)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        animationShape = decodeNullableSerializableElement(descriptor, 2, StringSerializer, animationShape)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        animationBgColor = decodeNullableSerializableElement(descriptor, 3, StringSerializer, animationBgColor)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        animationJsonUrl = decodeNullableSerializableElement(descriptor, 4, StringSerializer, animationJsonUrl)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        type = decodeNullableSerializableElement(descriptor, 5, StringSerializer, type)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        // Bit 6 has the value 64. If only loadPercentOffset and loaderColor
                        // appear, the mask is 64 or 128 = 192.
                        loadPercentOffset = decodeNullableSerializableElement(descriptor, 6, DoubleSerializer, loadPercentOffset)
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        loaderColor = decodeNullableSerializableElement(descriptor, 7, StringSerializer, loaderColor)
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        bgColor = decodeNullableSerializableElement(descriptor, 8, StringSerializer, bgColor)
                        bitMask = bitMask or 256
                    }
                    9 -> {
                        enableShadow = decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, enableShadow)
                        bitMask = bitMask or 512
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        // The constructor receives the mask alongside the values, so a present null (bit set) and
        // a missing element (bit clear) stay distinguishable.
        return LoaderConfig(
            bitMask = bitMask,
            enable = enable,
            animationSize = animationSize,
            animationShape = animationShape,
            animationBgColor = animationBgColor,
            animationJsonUrl = animationJsonUrl,
            type = type,
            loadPercentOffset = loadPercentOffset,
            loaderColor = loaderColor,
            bgColor = bgColor,
            enableShadow = enableShadow
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i is the serializer for element i and must follow the addElement order. Every
        // entry is nullable, matching the nullable locals in deserialize.
        return arrayOf(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable
        )
    }
}
