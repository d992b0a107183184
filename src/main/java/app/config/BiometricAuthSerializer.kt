/*
 * Serializer for BiometricAuth, whose single optional element, data, is a nullable
 * BiometricAuthData handled by BiometricAuthDataSerializer. serialize writes data inside one
 * structure. deserialize reads element indices until the decoder reports DECODE_DONE and builds
 * BiometricAuth from what it saw. childSerializers reports the same delegate, wrapped as nullable.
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

@OptIn(InternalSerializationApi::class)
object BiometricAuthSerializer : GeneratedSerializer<BiometricAuth> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BiometricAuth", this, 1).also {
            it.addElement("data", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: BiometricAuth) {
        val dataOutput = encoder.beginStructure(descriptor)
        // The element is written when the format encodes defaults or data is non-null, so a null
        // value is usually left out.
        if (dataOutput.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            dataOutput.encodeNullableSerializableElement(descriptor, 0, BiometricAuthDataSerializer, value.data)
        }
        return dataOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BiometricAuth {
        val dataInput = decoder.beginStructure(descriptor)
        // Stays null when the input has no data key, matching the optional default.
        var data: BiometricAuthData? = null
        var done = false
        while (!done) {
            val index = dataInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> data = dataInput.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    BiometricAuthDataSerializer,
                    data
                )

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the loop, so the format closes the structure it opened above once
        // every element has been read.
        dataInput.endStructure(descriptor)
        return BiometricAuth(data)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BiometricAuthDataSerializer.nullable)
    }
}
