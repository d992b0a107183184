/*
 * Converts SideNavBarFullData to and from a five-element structure: a nested SideNavBarData
 * handled by SideNavBarDataSerializer, two color strings, a cross-button Boolean and a placement
 * string. The last four elements have non-null defaults. serialize compares each value with its
 * default literal to decide whether to write it, and deserialize starts each variable at that same
 * literal. All parts share indices 0 to 4 across the descriptor, the writes, the when branches and
 * childSerializers.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable

object SideNavBarFullDataSerializer : GeneratedSerializer<SideNavBarFullData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.SideNavBarFullData", this, 5).apply {
                addElement("data", true)
                addElement("bgColor", true)
                addElement("color", true)
                addElement("showCrossButton", true)
                // Input must use the key sideBarPlacement, with a capital B, for this element to
                // be matched.
                addElement("sideBarPlacement", true)
            }

    override fun serialize(encoder: Encoder, value: SideNavBarFullData) = encoder.encodeStructure(descriptor) {
                val sideBarPlacement = value.sideBarPlacement
                val showCrossButton = value.showCrossButton
                val color = value.color
                val bgColor = value.bgColor
                val data = value.data
                if ((shouldEncodeElementDefault(descriptor, 0)) || (data != null)) encodeNullableSerializableElement(descriptor, 0, SideNavBarDataSerializer, data)
                // Example with defaults skipped: a bgColor of "#ffffff" is left out, "#000000" is
                // written, and null is written too, since null differs from the literal.
                if ((shouldEncodeElementDefault(descriptor, 1)) || (bgColor != "#ffffff")) encodeNullableSerializableElement(descriptor, 1, StringSerializer, bgColor)
                // color is compared with "#00ff00", not with the bgColor literal, so a color of
                // "#ffffff" is written while "#00ff00" is skipped.
                if ((shouldEncodeElementDefault(descriptor, 2)) || (color != "#00ff00")) encodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                // showCrossButton is skipped only when it is exactly true; false and null are both
                // written.
                if ((shouldEncodeElementDefault(descriptor, 3)) || (showCrossButton != true)) encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showCrossButton)
                if ((shouldEncodeElementDefault(descriptor, 4)) || (sideBarPlacement != "left")) encodeNullableSerializableElement(descriptor, 4, StringSerializer, sideBarPlacement)
            }

    override fun deserialize(decoder: Decoder): SideNavBarFullData = decoder.decodeStructure(descriptor) {

                // Fields missing from the input keep the class defaults
                var data: SideNavBarData? = null
                // These starting values must equal the literals tested in serialize. Otherwise an
                // element skipped on encode would decode to a different value.
                var bgColor: String? = "#ffffff"
                var color: String? = "#00ff00"
                var showCrossButton: Boolean? = true
                var sideBarPlacement: String? = "left"

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> data = decodeNullableSerializableElement(descriptor, 0, SideNavBarDataSerializer, data)
                        // An explicit null in the input replaces the starting value, so
                        // {"bgColor":null} decodes to a null bgColor rather than "#ffffff".
                        1 -> bgColor = decodeNullableSerializableElement(descriptor, 1, StringSerializer, bgColor)
                        2 -> color = decodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                        3 -> showCrossButton = decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, showCrossButton)
                        4 -> sideBarPlacement = decodeNullableSerializableElement(descriptor, 4, StringSerializer, sideBarPlacement)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                // Arguments are passed by position, so their order must match the
                // SideNavBarFullData constructor.
                SideNavBarFullData(data, bgColor, color, showCrossButton, sideBarPlacement)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries follow indices 0 to 4, and each is nullable because every field accepts null.
        return arrayOf(SideNavBarDataSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, StringSerializer.nullable)
    }
}
