package app.config

import kotlinx.serialization.Serializable

@Serializable(with = NativeContactsFullDataSerializer::class)
data class NativeContactsFullData(
    val data: NativeContactsData? = null,
) {
    // Used by the serializer; bitMask marks which elements were present.
    constructor(bitMask: Int, data: NativeContactsData?) : this(if ((bitMask and 1) == 0) null else data)
}
