package app.config

import kotlinx.serialization.Serializable

// A page of the onboarding pager: only the members the onboarding screens read.
@Serializable
data class OnboardingPage(
    val items: List<Element?>? = null,
    val enabled: Boolean? = null,
    val index: Int? = null,
)
