package app.config

import app.serial.CompositeDecoder
import app.serial.Decoder
import app.serial.Encoder
import app.serial.GeneratedSerializer
import app.serial.KSerializer
import app.serial.PluginGeneratedSerialDescriptor
import app.serial.SerialDescriptor
import app.serial.UnknownFieldException
import app.serial.decodeStructure
import app.serial.encodeStructure
import app.serial.nullable

object PasscodeSerializer : GeneratedSerializer<Passcode> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.Passcode", this, 1).apply {
                addElement("data", true)
            }

    override fun serialize(encoder: Encoder, value: Passcode) = encoder.encodeStructure(descriptor) {
                val data = value.data
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer, data)
            }

    override fun deserialize(decoder: Decoder): Passcode = decoder.decodeStructure(descriptor) {

                var data: PasscodeData? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, PasscodeDataSerializer, data)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                Passcode(data)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PasscodeDataSerializer.nullable)
    }
}
