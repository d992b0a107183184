/*
 * Serializes TopAppBarMapping as a structure of two optional, nullable strings, with link at index
 * 0 and type at index 1. serialize and deserialize address both elements by these indices, and the
 * constructor call at the end passes link before type, in descriptor order. Missing elements
 * decode to null.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable

object TopAppBarMappingSerializer : GeneratedSerializer<TopAppBarMapping> {

    /**
     * The order of the addElement calls sets the indices, so swapping them would swap which key
     * feeds link and which feeds type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.TopAppBarMapping", this, 2).apply {
                addElement("link", true)
                addElement("type", true)
            }

    /**
     * Reads type before link but writes in index order, so when both are present link comes first
     * in the output.
     */
    override fun serialize(encoder: Encoder, value: TopAppBarMapping) = encoder.encodeStructure(descriptor) {
                val type = value.type
                val link = value.link
                // Example with defaults skipped: TopAppBarMapping("a", null) writes only link,
                // giving {"link":"a"} in JSON.
                if ((shouldEncodeElementDefault(descriptor, 0)) || (link != null)) encodeNullableSerializableElement(descriptor, 0, StringSerializer, link)
                if ((shouldEncodeElementDefault(descriptor, 1)) || (type != null)) encodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
            }

    override fun deserialize(decoder: Decoder): TopAppBarMapping = decoder.decodeStructure(descriptor) {

                // The variables are declared in reverse descriptor order; only the index in each
                // when branch ties a key to its variable.
                var type: String? = null
                var link: String? = null

                cLoop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> link = decodeNullableSerializableElement(descriptor, 0, StringSerializer, link)
                        1 -> type = decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
                        CompositeDecoder.DECODE_DONE -> break@cLoop
                        else -> throw UnknownFieldException(index)
                    }
                }

                // Arguments are passed by position, link first and then type, so swapping them
                // would exchange the two fields.
                TopAppBarMapping(link, type)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Two nullable string entries, in the same order as the descriptor elements.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }
}
