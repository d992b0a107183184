package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional native data store data.
@Serializable(with = NativeDataStoreFullDataSerializer::class)
data class NativeDataStoreFullData(val data: NativeDataStoreData? = null)
