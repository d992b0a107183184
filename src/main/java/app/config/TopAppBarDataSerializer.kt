/*
 * Encodes and decodes TopAppBarData as six optional, nullable elements: regex, mapping,
 * headerConfig, logoConfig, backBtn and tabs. Each nested type goes to its own serializer
 * (HeaderConfigSerializer, LogoConfig.serializer() or BackButtonSerializer), while the two lists
 * use slots 1 and 5 of the lazily filled array on TopAppBarData's companion. Every element is
 * written only when it is non-null or the format encodes defaults, since no non-null defaults are
 * checked. Decoding records a six-bit presence mask and passes it to the class's seven-argument
 * constructor, ahead of the six values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
internal object TopAppBarDataSerializer : GeneratedSerializer<TopAppBarData> {
    /**
     * Every element is registered as optional, so input that is missing any of the six keys still
     * decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.TopAppBarData", this, 6).apply {
        addElement("regex", true)
        addElement("mapping", true)
        addElement("headerConfig", true)
        addElement("logoConfig", true)
        addElement("backBtn", true)
        addElement("tabs", true)
    }

    override fun serialize(encoder: Encoder, value: TopAppBarData) {
        val output = encoder.beginStructure(descriptor)
        // The companion array is indexed by element position, and only slots 1 and 5 are read.
        // They must hold the List<TopAppBarMapping?> and List<Tab?> serializers, because the casts
        // are unchecked.
        val childSerializers = TopAppBarData.childSerializers

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.regex != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.regex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.mapping != null) {
            // A null mapping is left out under the default settings; an empty list is not null, so
            // it is still written.
            output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<TopAppBarMapping?>>, value.mapping)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.headerConfig != null) {
            output.encodeNullableSerializableElement(descriptor, 2, HeaderConfigSerializer, value.headerConfig)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.logoConfig != null) {
            output.encodeNullableSerializableElement(descriptor, 3, LogoConfig.serializer(), value.logoConfig)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.backBtn != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BackButtonSerializer, value.backBtn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.tabs != null) {
            output.encodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<List<Tab?>>, value.tabs)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TopAppBarData {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = TopAppBarData.childSerializers

        var seen = 0
        var regex: String? = null
        var mapping: List<TopAppBarMapping?>? = null
        var headerConfig: HeaderConfig? = null
        var logoConfig: LogoConfig? = null
        var backBtn: BackButton? = null
        var tabs: List<Tab?>? = null

        var reading = true
        while (reading) {
            // Elements may arrive in any order, and each index has its own branch. The loop ends
            // only on DECODE_DONE, and an unknown index throws.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    regex = decoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), regex)
                    // Example: input with regex, backBtn and tabs sets 0x1, 0x10 and 0x20, giving
                    // seen = 0x31.
                    seen = seen or 0x1
                }
                1 -> {
                    mapping = decoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1].value as KSerializer<List<TopAppBarMapping?>>, mapping)
                    seen = seen or 0x2
                }
                2 -> {
                    headerConfig = decoder.decodeNullableSerializableElement(descriptor, 2, HeaderConfigSerializer, headerConfig)
                    seen = seen or 0x4
                }
                3 -> {
                    logoConfig = decoder.decodeNullableSerializableElement(descriptor, 3, LogoConfig.serializer(), logoConfig)
                    seen = seen or 0x8
                }
                4 -> {
                    backBtn = decoder.decodeNullableSerializableElement(descriptor, 4, BackButtonSerializer, backBtn)
                    seen = seen or 0x10
                }
                5 -> {
                    tabs = decoder.decodeNullableSerializableElement(descriptor, 5, childSerializers[5].value as KSerializer<List<Tab?>>, tabs)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        decoder.endStructure(descriptor)
        // Absent fields stay null in these locals, so the mask is what separates them from keys
        // sent as null.
        return TopAppBarData(seen, regex, mapping, headerConfig, logoConfig, backBtn, tabs)
    }

    /**
     * Entries follow the six addElement calls in order, and each is wrapped as nullable to match
     * the nullable encode and decode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = TopAppBarData.childSerializers
        return arrayOf(
            String.serializer().nullable,
            (childSerializers[1].value as KSerializer<List<TopAppBarMapping?>>).nullable,
            HeaderConfigSerializer.nullable,
            LogoConfig.serializer().nullable,
            BackButtonSerializer.nullable,
            (childSerializers[5].value as KSerializer<List<Tab?>>).nullable
        )
    }
}
