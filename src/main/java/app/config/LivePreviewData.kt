package app.config

import kotlinx.serialization.Serializable

@Serializable(with = LivePreviewDataSerializer::class)
data class LivePreviewData(
    val enable: Boolean? = false,
) {
    companion object
}
