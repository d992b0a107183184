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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NativeDataStoreDataSerializer : GeneratedSerializer<NativeDataStoreData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.NativeDataStoreData", this, 1).apply {
            addElement("enable", true)
        }

    override fun serialize(encoder: Encoder, value: NativeDataStoreData) {
        val enable = value.enable

        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || enable != null) {
                encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NativeDataStoreData {
        var enable: Boolean? = null

        decoder.beginStructure(descriptor).apply {
            var shouldContinue = true
            while (shouldContinue) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldContinue = false
                    0 -> enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                    else -> throw UnknownFieldException(index)
                }
            }
        }.endStructure(descriptor)

        return NativeDataStoreData(enable = enable)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer.nullable)
    }
}
