package app.config

import kotlinx.serialization.Serializable

@Serializable(with = RevenueCatDataSerializer::class)
data class RevenueCatData(
    val enable: Boolean? = false,
) {
    // Used by the serializer; a clear bit in bitMask means the field was absent and takes its default.
    constructor(bitMask: Int, enable: Boolean?) : this(
        if ((bitMask and 0x1) == 0) false else enable,
    )
}
