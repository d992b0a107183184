/*
 * Hand-written serializer for PasscodeData with nine optional nullable elements, several of which
 * carry non-null defaults. serialize skips an element when its value equals the default that
 * deserialize starts from: false for enable and setUpOnLaunch, 5 for maxAttempt, 0 for
 * autoLockAfter, true for showAppIcon, and null for the four strings. deserialize begins from
 * those same defaults and overwrites only the keys present in the input. An omitted element
 * therefore always decodes back to the value that caused its omission, and changing a default on
 * only one side would make a round trip alter the data.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

@Serializer(forClass = PasscodeData::class)
object PasscodeDataSerializer : KSerializer<PasscodeData> {
    /**
     * Element order defines indices 0 to 8, and each encode and decode branch refers to its
     * element by that number.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.web2native.core_resources.app_config.PasscodeData"
    ) {
        element<Boolean?>(elementName = "enable", isOptional = true)
        element<Boolean?>(elementName = "setUpOnLaunch", isOptional = true)
        element<String?>(elementName = "type", isOptional = true)
        element<Int?>(elementName = "maxAttempt", isOptional = true)
        element<String?>(elementName = "recoveryMethod", isOptional = true)
        element<String?>(elementName = "redirectURL", isOptional = true)
        element<Int?>(elementName = "autoLockAfter", isOptional = true)
        element<String?>(elementName = "theme", isOptional = true)
        element<Boolean?>(elementName = "showAppIcon", isOptional = true)
    }

    /**
     * Every element follows the same test. It is written when shouldEncodeElementDefault returns
     * true for its index, as with Json encodeDefaults, or when its value differs from the decode
     * default.
     */
    override fun serialize(encoder: Encoder, value: PasscodeData) {
        encoder.encodeStructure(
            descriptor,
        ) {
            // enable is written when it is true or null and skipped only when false. An explicit
            // null must be kept, because decoding a missing key would yield false instead.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || value.enable != false
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.enable
            )

            // setUpOnLaunch follows the same rule as enable: only false is omitted.
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || value.setUpOnLaunch != false
            ) encodeNullableSerializableElement(
                descriptor,
                1,
                Boolean.serializer(),
                value.setUpOnLaunch
            )

            // The four string elements are skipped when null, which is also their decode default.
            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || value.type != null
            ) encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.type
            )
            // maxAttempt is skipped only at 5. Example: 3 writes 3, null writes an explicit null,
            // and 5 writes nothing, which deserialize turns back into 5.
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || value.maxAttempt == null || value.maxAttempt != 5
            ) encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.maxAttempt
            )

            if (shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || value.recoveryMethod != null
            ) encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.recoveryMethod
            )
            if (shouldEncodeElementDefault(
                    descriptor,
                    5
                ) || value.redirectURL != null
            ) encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.redirectURL
            )
            // autoLockAfter is skipped only at 0, its decode default. A null is still written so
            // that decoding does not replace it with 0.
            if (shouldEncodeElementDefault(
                    descriptor,
                    6
                ) || value.autoLockAfter == null || value.autoLockAfter != 0
            ) encodeNullableSerializableElement(
                descriptor,
                6,
                Int.serializer(),
                value.autoLockAfter
            )
            if (shouldEncodeElementDefault(
                    descriptor,
                    7
                ) || value.theme != null
            ) encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.theme
            )
            // showAppIcon is skipped only when true, so false and null are both written.
            if (shouldEncodeElementDefault(
                    descriptor,
                    8
                ) || value.showAppIcon != true
            ) encodeNullableSerializableElement(
                descriptor,
                8,
                Boolean.serializer(),
                value.showAppIcon
            )
        }
    }

    override fun deserialize(decoder: Decoder): PasscodeData {
        val dec = decoder.beginStructure(descriptor)
        // Fields missing from the input keep these defaults
        var enable: Boolean? = false
        var setUpOnLaunch: Boolean? = false
        var type: String? = null
        // A present key with a null value overrides these defaults. For example, "maxAttempt":
        // null yields null rather than 5.
        var maxAttempt: Int? = 5
        var recoveryMethod: String? = null
        var redirectUrl: String? = null
        var autoLockAfter: Int? = 0
        var theme: String? = null
        var showAppIcon: Boolean? = true
        loop@ while (true) {
            // Keys are handled in input order. A repeated key is decoded again, and the later
            // value replaces the earlier one. Any index past 8 throws SerializationException.
            when (val i = dec.decodeElementIndex(descriptor)) {

                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> enable = dec.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    Boolean.serializer(),
                    enable
                )

                1 -> setUpOnLaunch = dec.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Boolean.serializer(),
                    setUpOnLaunch
                )

                2 -> type = dec.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    type
                )

                3 -> maxAttempt = dec.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Int.serializer(),
                    maxAttempt
                )

                4 -> recoveryMethod = dec.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    recoveryMethod
                )

                // The decoded redirectURL element lands in redirectUrl, which is passed to the
                // constructor by position.
                5 -> redirectUrl = dec.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    redirectUrl
                )

                6 -> autoLockAfter = dec.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    Int.serializer(),
                    autoLockAfter
                )


                7 -> theme = dec.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    theme
                )


                8 -> showAppIcon = dec.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    Boolean.serializer(),
                    showAppIcon
                )

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // This call comes after DECODE_DONE so the decoder can finish the structure before the
        // object is built.
        dec.endStructure(descriptor)
        // Arguments are positional and in descriptor order, so they must line up with the
        // parameter order of the PasscodeData constructor.
        return PasscodeData(
            enable,
            setUpOnLaunch,
            type,
            maxAttempt,
            recoveryMethod,
            redirectUrl,
            autoLockAfter,
            theme,
            showAppIcon
        )
    }
}
