package app.config

import kotlinx.serialization.Serializable

@Serializable(with = TruecallerFullDataSerializer::class)
data class TruecallerFullData(
    val data: TruecallerData? = null,
) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, data: TruecallerData?) : this(
        if ((seen and 0x1) == 0) null else data,
    )

    companion object
}
