/*
 * Wraps one nullable enable flag, serialized through NativeDataStoreDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = NativeDataStoreDataSerializer::class)
data class NativeDataStoreData(
    val enable: Boolean? = null
)
