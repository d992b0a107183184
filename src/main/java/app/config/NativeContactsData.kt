package app.config

import kotlinx.serialization.Serializable

@Serializable(with = NativeContactsDataSerializer::class)
data class NativeContactsData(
    val enable: Boolean? = null,
) {
    companion object
}
