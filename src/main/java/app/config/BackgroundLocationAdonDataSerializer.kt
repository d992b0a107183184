package app.config

import app.serial.BooleanSerializer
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

object BackgroundLocationAdonDataSerializer : GeneratedSerializer<BackgroundLocationAdonData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BackgroundLocationAdonData", this, 1).apply {
                addElement("enable", true)
            }

    override fun serialize(encoder: Encoder, value: BackgroundLocationAdonData) = encoder.encodeStructure(descriptor) {
                val enable = value.enable
                if ((shouldEncodeElementDefault(descriptor, 0)) || (enable != null)) encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
            }

    override fun deserialize(decoder: Decoder): BackgroundLocationAdonData = decoder.decodeStructure(descriptor) {

                var enable: Boolean? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                BackgroundLocationAdonData(enable)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer.nullable)
    }
}
