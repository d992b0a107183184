/*
 * Converts AppConfigVersion to and from a kotlinx.serialization structure with one optional,
 * nullable Int element named v. The descriptor declares that element, and serialize and
 * deserialize both refer to it as index 0, so they must keep the same position.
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

@OptIn(InternalSerializationApi::class)
object AppConfigVersionSerializer : GeneratedSerializer<AppConfigVersion> {
    /**
     * The 1 is the element count and must equal the number of addElement calls. Passing true marks
     * v as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.web2native.core_resources.app_config.AppConfigVersion", this, 1)
        .apply { addElement("v", true) }

    override fun serialize(encoder: Encoder, value: AppConfigVersion) {
        encoder.beginStructure(descriptor).run {
            val version = value.v

            // When a format's shouldEncodeElementDefault is false, as with Json's default
            // encodeDefaults, a null v is omitted and the output is {}. When it is true, the
            // output is {"v":null}.
            if (shouldEncodeElementDefault(descriptor, 0) || version  != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), version)
            }

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AppConfigVersion = decoder.beginStructure(descriptor).run {
        var version: Int? = null
        var reading = true

        while (reading) {
            // Keys are read in input order until DECODE_DONE. If v never appears, version stays
            // null and the result is AppConfigVersion(v = null).
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0     -> version = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), version)
                else  -> throw UnknownFieldException(i)
            }
        }

        endStructure(descriptor)
        AppConfigVersion(v = version)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
    )
}
