package app.config

import app.serial.BooleanSerializer
import app.serial.CompositeDecoder
import app.serial.Decoder
import app.serial.Encoder
import app.serial.GeneratedSerializer
import app.serial.KSerializer
import app.serial.PluginGeneratedSerialDescriptor
import app.serial.SerialDescriptor
import app.serial.StringSerializer
import app.serial.UnknownFieldException
import app.serial.decodeStructure
import app.serial.encodeStructure
import app.serial.nullable

object InterCommDataSerializer : GeneratedSerializer<InterCommData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.InterCommData", this, 3).apply {
                addElement("enable", true)
                addElement("apiKey", true)
                addElement("appId", true)
            }

    override fun serialize(encoder: Encoder, value: InterCommData) = encoder.encodeStructure(descriptor) {
                val appId = value.appId
                val apiKey = value.apiKey
                val enable = value.enable
                if ((shouldEncodeElementDefault(descriptor, 0)) || (enable != null)) encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                if ((shouldEncodeElementDefault(descriptor, 1)) || (apiKey != null)) encodeNullableSerializableElement(descriptor, 1, StringSerializer, apiKey)
                if ((shouldEncodeElementDefault(descriptor, 2)) || (appId != null)) encodeNullableSerializableElement(descriptor, 2, StringSerializer, appId)
            }

    override fun deserialize(decoder: Decoder): InterCommData = decoder.decodeStructure(descriptor) {

                var enable: Boolean? = null
                var apiKey: String? = null
                var appId: String? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        1 -> apiKey = decodeNullableSerializableElement(descriptor, 1, StringSerializer, apiKey)
                        2 -> appId = decodeNullableSerializableElement(descriptor, 2, StringSerializer, appId)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                InterCommData(enable, apiKey, appId)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
}
