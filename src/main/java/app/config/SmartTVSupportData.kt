package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SmartTVSupportDataSerializer::class)
data class SmartTVSupportData(
    val enable: Boolean? = null,
    val type: String? = "both",
    val bannerImgUrl: String? = null,
) {
    companion object
}
