/*
 * Converts BackgroundLocationAdonData to and from any kotlinx.serialization format as a structure
 * with one optional, nullable Boolean element named enable. The descriptor fixes that element at
 * index 0. serialize, the when branch in deserialize and the single childSerializers entry all
 * address it by that index, so they must change together.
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
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable

object BackgroundLocationAdonDataSerializer : GeneratedSerializer<BackgroundLocationAdonData> {

    /**
     * The true flag marks enable as optional, so input without it still decodes and leaves the
     * value null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.BackgroundLocationAdonData", this, 1).apply {
                addElement("enable", true)
            }

    override fun serialize(encoder: Encoder, value: BackgroundLocationAdonData) = encoder.encodeStructure(descriptor) {
                val enable = value.enable
                // A null enable is left out when the format skips defaults: JSON with
                // encodeDefaults off writes {} for null and {"enable":true} for true.
                if ((shouldEncodeElementDefault(descriptor, 0)) || (enable != null)) encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
            }

    override fun deserialize(decoder: Decoder): BackgroundLocationAdonData = decoder.decodeStructure(descriptor) {

                var enable: Boolean? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // A repeated enable key overwrites the earlier value, because each match
                        // reassigns the variable.
                        0 -> enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                // An input that never supplies enable gives BackgroundLocationAdonData(null).
                BackgroundLocationAdonData(enable)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer.nullable)
    }
}
