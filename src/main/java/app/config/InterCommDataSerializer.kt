/*
 * Encodes and decodes InterCommData as a structure of three optional, nullable elements: enable as
 * a Boolean, and apiKey and appId as Strings. The descriptor assigns them indices 0, 1 and 2.
 * serialize, the when branches in deserialize and the childSerializers array all rely on those
 * same indices, so reordering one means reordering all. Absent elements decode to null.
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

object InterCommDataSerializer : GeneratedSerializer<InterCommData> {

    /**
     * These names are the keys in the encoded form, so renaming one changes what input is
     * accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.InterCommData", this, 3).apply {
                addElement("enable", true)
                addElement("apiKey", true)
                addElement("appId", true)
            }

    /**
     * Values are read in reverse order but written in index order 0 to 2.
     */
    override fun serialize(encoder: Encoder, value: InterCommData) = encoder.encodeStructure(descriptor) {
                val appId = value.appId
                val apiKey = value.apiKey
                val enable = value.enable
                // Each element is written only if the format asks for defaults or the value is
                // non-null, so an all-null InterCommData can encode as an empty structure.
                if ((shouldEncodeElementDefault(descriptor, 0)) || (enable != null)) encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                if ((shouldEncodeElementDefault(descriptor, 1)) || (apiKey != null)) encodeNullableSerializableElement(descriptor, 1, StringSerializer, apiKey)
                if ((shouldEncodeElementDefault(descriptor, 2)) || (appId != null)) encodeNullableSerializableElement(descriptor, 2, StringSerializer, appId)
            }

    override fun deserialize(decoder: Decoder): InterCommData = decoder.decodeStructure(descriptor) {

                var enable: Boolean? = null
                var apiKey: String? = null
                var appId: String? = null

                // The loop follows the order the input supplies, not descriptor order:
                // {"appId":"x","enable":true} yields index 2, then 0, then DECODE_DONE.
                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> enable = decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, enable)
                        1 -> apiKey = decodeNullableSerializableElement(descriptor, 1, StringSerializer, apiKey)
                        2 -> appId = decodeNullableSerializableElement(descriptor, 2, StringSerializer, appId)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                // Elements never seen stay null, which matches the optional flags set in the
                // descriptor.
                InterCommData(enable, apiKey, appId)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries must follow descriptor index order, and each is nullable to match the nullable
        // fields.
        return arrayOf(BooleanSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
}
