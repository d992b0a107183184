/*
 * Serializes Passcode as a structure with one optional element, data, and hands its contents to
 * PasscodeDataSerializer in both directions. Descriptor index 0 ties together the element name,
 * the write in serialize, the match in deserialize and the single childSerializers entry.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable

object PasscodeSerializer : GeneratedSerializer<Passcode> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.Passcode", this, 1).apply {
                addElement("data", true)
            }

    override fun serialize(encoder: Encoder, value: Passcode) = encoder.encodeStructure(descriptor) {
                val data = value.data
                // Example with defaults skipped: Passcode(null) encodes to an empty structure,
                // while getDefaultPasscode() writes data because it is non-null.
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer, data)
            }

    override fun deserialize(decoder: Decoder): Passcode = decoder.decodeStructure(descriptor) {

                var data: PasscodeData? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // If data is absent, the variable stays null, so an empty structure
                        // decodes to Passcode(null) and not to the getDefaultPasscode value.
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer, data)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                Passcode(data)
            }

    /**
     * Nullable, to match the null that data may hold.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PasscodeDataSerializer.nullable)
    }
}
