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

object NFCConfigDataSerializer : GeneratedSerializer<NFCConfigData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.NFCConfigData", this, 1).apply {
                addElement("data", true)
            }

    override fun serialize(encoder: Encoder, value: NFCConfigData) = encoder.encodeStructure(descriptor) {
                val data = value.data
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, NFCDataSerializer, data)
            }

    override fun deserialize(decoder: Decoder): NFCConfigData = decoder.decodeStructure(descriptor) {

                var data: NFCData? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, NFCDataSerializer, data)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                NFCConfigData(data)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(NFCDataSerializer.nullable)
    }
}
