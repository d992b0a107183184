package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SmartTVSupportFullDataSerializer::class)
data class SmartTVSupportFullData(
    val data: SmartTVSupportData? = null,
) {
    // Used by the serializer; a clear bit in bitMask means the field was absent and takes its default.
    constructor(bitMask: Int, data: SmartTVSupportData?) : this(
        if ((bitMask and 0x1) == 0) null else data,
    )
}
