/*
 * Wraps an optional list of MultipleAppIconData entries, where each entry may be null, and is
 * serialized by MultipleAppIconFullDataSerializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = MultipleAppIconFullDataSerializer::class)
data class MultipleAppIconFullData(val data: List<MultipleAppIconData?>? = null) {
    companion object {
        // Serializer of the list field, created on first use
        val childSerializers: Array<Lazy<KSerializer<List<MultipleAppIconData?>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MultipleAppIconData.serializer().nullable) }
        )
    }
}
