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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// The serializer BiometricAuthSerializer names for BIOMETRIC.data
@OptIn(InternalSerializationApi::class)
object BiometricAuthDataSerializer : GeneratedSerializer<BiometricAuthData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BiometricAuthData", this, 1)
        .apply { addElement("enable", true) }

    override fun serialize(encoder: Encoder, value: BiometricAuthData) {
        encoder.beginStructure(descriptor).run {
            val enable = value.enable

            if (shouldEncodeElementDefault(descriptor, 0) || enable != null) {
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): BiometricAuthData = decoder.beginStructure(descriptor).run {
        var enable: Boolean? = null
        var reading = true

        while (reading) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0     -> enable = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enable)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        BiometricAuthData(enable = enable)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
    )
}
