package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional haptic feedback data.
@Serializable(with = HapticFeedbackFullDataSerializer::class)
data class HapticFeedbackFullData(val data: HapticFeedbackData? = null)
