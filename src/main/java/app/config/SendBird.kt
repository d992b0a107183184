package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SendBirdSerializer::class)
data class SendBird(
    val data: SendBirdData? = null,
)
