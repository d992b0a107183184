package app.config

import kotlinx.serialization.Serializable

// The onboarding pager's button: its text and text colour.
@Serializable
data class ButtonInfo(
    val text: String? = null,
    val color: String? = null,
)
