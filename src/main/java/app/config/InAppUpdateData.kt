package app.config

import kotlinx.serialization.Serializable

@Serializable(with = InAppUpdateDataSerializer::class)
data class InAppUpdateData(
    val buttonTextColor: String? = "#ffffff",
    val enable: Boolean? = null,
    val type: String? = null,
    val screenStyle: String? = null,
    val frequency: String? = null,
    val topLabel: String? = null,
    val mainHeading: String? = null,
    val description: String? = null,
    val primaryButton: String? = null,
    val secondaryButton: String? = null,
    val brandColor: String? = null,
    val appIcon: Boolean? = null,
)
