package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SmartTVSupportDataSerializer::class)
data class SmartTVSupportData(
    val enable: Boolean? = null,
    val type: String? = "both",
    val bannerImgUrl: String? = null,
) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, enable: Boolean?, type: String?, bannerImgUrl: String?) : this(
        if ((seen and 0x1) == 0) null else enable,
        if ((seen and 0x2) == 0) "both" else type,
        if ((seen and 0x4) == 0) null else bannerImgUrl,
    )

    companion object
}
