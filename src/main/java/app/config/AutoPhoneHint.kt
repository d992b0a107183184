package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AutoPhoneHint(
    val data: AutoPhoneHintData? = null,
)
