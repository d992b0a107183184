/*
 * Reads and writes DownloadFileManagerData as a structure of eleven optional elements, indexed 0
 * to 10 in the order the descriptor declares them. The serializer writes an element only if the
 * format asks for defaults or its value differs from a fixed literal, so typical output carries
 * only the changed fields. The deserializer starts every field at null, or at false for the one
 * non-nullable Boolean. It fills fields as their indices arrive and sets bit i of a mask for
 * element i. The descriptor, the encode and decode branches and childSerializers must all keep the
 * same index order.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DownloadFileManagerDataSerializer : GeneratedSerializer<DownloadFileManagerData> {
    /**
     * Every element is added as optional, so a decoder accepts input that omits any of them. The
     * count 11 passed here must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.DownloadFileManagerData", this, 11).apply {
            addElement("enable", true)
            addElement("showOfflineOnNoInternetScreen", true)
            addElement("title", true)
            addElement("titleBarBgColor", true)
            addElement("titleBarContentColor", true)
            addElement("btnBgColor", true)
            addElement("borderColor", true)
            addElement("borderWidth", true)
            addElement("downloadButtonText", true)
            addElement("roundedCornerPercent", true)
            addElement("textColor", true)
        }

    override fun serialize(encoder: Encoder, value: DownloadFileManagerData) {
        val enable = value.enable
        val showOfflineOnNoInternetScreen = value.showOfflineOnNoInternetScreen
        val title = value.title
        val titleBarBgColor = value.titleBarBgColor
        val titleBarContentColor = value.titleBarContentColor
        val btnBgColor = value.btnBgColor
        val borderColor = value.borderColor
        val borderWidth = value.borderWidth
        val downloadButtonText = value.downloadButtonText
        val roundedCornerPercent = value.roundedCornerPercent
        val textColor = value.textColor

        encoder.beginStructure(descriptor).apply {
            // enable is nullable, so a null value is not equal to false and is written as an
            // explicit null; only false is skipped.
            if (shouldEncodeElementDefault(descriptor, 0) || enable != false) {
                encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
            }
            // Element 1 is a plain Boolean, so it uses encodeBooleanElement and is written only
            // when true, unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 1) || showOfflineOnNoInternetScreen) {
                encodeBooleanElement(descriptor, 1, showOfflineOnNoInternetScreen)
            }
            // Strings are compared by value: a title of exactly "Download History" is left out,
            // while null or any other text is written.
            if (shouldEncodeElementDefault(descriptor, 2) || title != "Download History") {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || titleBarBgColor != "#231232") {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, titleBarBgColor)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || titleBarContentColor != "#23ffff") {
                encodeNullableSerializableElement(descriptor, 4, StringSerializer, titleBarContentColor)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || btnBgColor != "#23ffff") {
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, btnBgColor)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || borderColor != "#23ffff") {
                encodeNullableSerializableElement(descriptor, 6, StringSerializer, borderColor)
            }
            // Integer elements are skipped when equal to 0. For example, a borderWidth of 2 is
            // written, 0 is omitted, and null is written as null.
            if (shouldEncodeElementDefault(descriptor, 7) || borderWidth != 0) {
                encodeNullableSerializableElement(descriptor, 7, IntSerializer, borderWidth)
            }
            // downloadButtonText is the one element here whose skipped value is null, so it never
            // appears as an explicit null unless defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 8) || downloadButtonText != null) {
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, downloadButtonText)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || roundedCornerPercent != 0) {
                encodeNullableSerializableElement(descriptor, 9, IntSerializer, roundedCornerPercent)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || textColor != "#ffffff") {
                encodeNullableSerializableElement(descriptor, 10, StringSerializer, textColor)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DownloadFileManagerData {
        // Locals start at null rather than at the literals used in serialize, so an element
        // missing from the input stays null and its bit stays clear.
        var enable: Boolean? = null
        var showOfflineOnNoInternetScreen = false
        var title: String? = null
        var titleBarBgColor: String? = null
        var titleBarContentColor: String? = null
        var btnBgColor: String? = null
        var borderColor: String? = null
        var borderWidth: Int? = null
        var downloadButtonText: String? = null
        var roundedCornerPercent: Int? = null
        var textColor: String? = null
        var bitMask = 0

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                // decodeElementIndex may report elements in the order the input lists them, so the
                // loop does not assume 0 to 10. DECODE_DONE ends the loop, and any index outside
                // 0..10 fails with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> {
                        // The current value is passed as the previous value. A repeated key
                        // replaces it, and setting the bit again leaves the mask unchanged.
                        enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        // Decoded with decodeBooleanElement to match the non-nullable encoding in
                        // serialize; bit 1 has the value 2.
                        showOfflineOnNoInternetScreen = decodeBooleanElement(descriptor, 1)
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        title = decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        titleBarBgColor = decodeNullableSerializableElement(descriptor, 3, StringSerializer, titleBarBgColor)
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        titleBarContentColor = decodeNullableSerializableElement(descriptor, 4, StringSerializer, titleBarContentColor)
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        btnBgColor = decodeNullableSerializableElement(descriptor, 5, StringSerializer, btnBgColor)
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        borderColor = decodeNullableSerializableElement(descriptor, 6, StringSerializer, borderColor)
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        // Each bit is 1 shl index, so bit 7 is 128 here. With only title and
                        // borderWidth present, the mask ends as 4 or 128 = 132.
                        borderWidth = decodeNullableSerializableElement(descriptor, 7, IntSerializer, borderWidth)
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        downloadButtonText = decodeNullableSerializableElement(descriptor, 8, StringSerializer, downloadButtonText)
                        bitMask = bitMask or 256
                    }
                    9 -> {
                        roundedCornerPercent = decodeNullableSerializableElement(descriptor, 9, IntSerializer, roundedCornerPercent)
                        bitMask = bitMask or 512
                    }
                    10 -> {
                        textColor = decodeNullableSerializableElement(descriptor, 10, StringSerializer, textColor)
                        bitMask = bitMask or 1024
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        // The mask goes to the constructor together with the decoded values, including nulls for
        // elements that were never read.
        return DownloadFileManagerData(
            bitMask = bitMask,
            enable = enable,
            showOfflineOnNoInternetScreen = showOfflineOnNoInternetScreen,
            title = title,
            titleBarBgColor = titleBarBgColor,
            titleBarContentColor = titleBarContentColor,
            btnBgColor = btnBgColor,
            borderColor = borderColor,
            borderWidth = borderWidth,
            downloadButtonText = downloadButtonText,
            roundedCornerPercent = roundedCornerPercent,
            textColor = textColor
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i gives the serializer of element i, so this array must follow the addElement
        // order. Only entry 1 is non-nullable, matching the bare Boolean field.
        return arrayOf(
            BooleanSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
