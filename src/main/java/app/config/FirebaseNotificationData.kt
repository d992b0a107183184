package app.config

import kotlinx.serialization.Serializable

@Serializable(with = FirebaseNotificationDataSerializer::class)
data class FirebaseNotificationData(
    val enable: Boolean? = false,
)
