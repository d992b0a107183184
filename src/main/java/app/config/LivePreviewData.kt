package app.config

import kotlinx.serialization.Serializable

@Serializable(with = LivePreviewDataSerializer::class)
data class LivePreviewData(
    val enable: Boolean? = false,
) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, enable: Boolean?) : this(
        if ((seen and 0x1) == 0) false else enable,
    )

    companion object
}
