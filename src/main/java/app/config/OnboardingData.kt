package app.config

import kotlinx.serialization.Serializable

// The onboarding pager: only the members the onboarding screens read.
@Serializable
data class OnboardingData(
    val color: String? = null,
    val indicator: PageIndicator? = null,
    val items: List<Element?>? = null,
    val pages: List<OnboardingPage?>? = null,
    val buttonInfo: ButtonInfo? = null,
)
