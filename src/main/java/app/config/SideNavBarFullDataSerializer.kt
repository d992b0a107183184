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

object SideNavBarFullDataSerializer : GeneratedSerializer<SideNavBarFullData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SideNavBarFullData", this, 5).apply {
                addElement("data", true)
                addElement("bgColor", true)
                addElement("color", true)
                addElement("showCrossButton", true)
                addElement("sideBarPlacement", true)
            }

    override fun serialize(encoder: Encoder, value: SideNavBarFullData) = encoder.encodeStructure(descriptor) {
                val sideBarPlacement = value.sideBarPlacement
                val showCrossButton = value.showCrossButton
                val color = value.color
                val bgColor = value.bgColor
                val data = value.data
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, SideNavBarDataSerializer, data)
                if ((shouldEncodeElementDefault(descriptor, 1)) || (bgColor != "#ffffff")) encodeNullableSerializableElement(descriptor, 1, StringSerializer, bgColor)
                if ((shouldEncodeElementDefault(descriptor, 2)) || (color != "#00ff00")) encodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                if ((shouldEncodeElementDefault(descriptor, 3)) || (showCrossButton != true)) encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showCrossButton)
                if ((shouldEncodeElementDefault(descriptor, 4)) || (sideBarPlacement != "left")) encodeNullableSerializableElement(descriptor, 4, StringSerializer, sideBarPlacement)
            }

    override fun deserialize(decoder: Decoder): SideNavBarFullData = decoder.decodeStructure(descriptor) {

                // Fields missing from the input keep the class defaults
                var data: SideNavBarData? = null
                var bgColor: String? = "#ffffff"
                var color: String? = "#00ff00"
                var showCrossButton: Boolean? = true
                var sideBarPlacement: String? = "left"

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, SideNavBarDataSerializer, data)
                        1 -> bgColor = decodeNullableSerializableElement(descriptor, 1, StringSerializer, bgColor)
                        2 -> color = decodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                        3 -> showCrossButton = decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showCrossButton)
                        4 -> sideBarPlacement = decodeNullableSerializableElement(descriptor, 4, StringSerializer, sideBarPlacement)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                SideNavBarFullData(data, bgColor, color, showCrossButton, sideBarPlacement)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SideNavBarDataSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable)
    }
}
