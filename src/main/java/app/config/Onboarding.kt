package app.config

internal data class Onboarding(
  val `data`: OnboardingData? = null
) {
  public companion object {
  }
}
