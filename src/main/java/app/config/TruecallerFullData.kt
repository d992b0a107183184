package app.config

import kotlinx.serialization.Serializable

@Serializable(with = TruecallerFullDataSerializer::class)
data class TruecallerFullData(
    val data: TruecallerData? = null,
) {
    companion object
}
