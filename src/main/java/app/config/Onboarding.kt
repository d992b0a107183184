/*
 * Wraps one optional OnboardingData under the data key, defaulting to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Onboarding(
  val `data`: OnboardingData? = null
) {
  public companion object {
  }
}
