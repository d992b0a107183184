/*
 * Carries one nullable enable switch, default false, encoded through
 * FirebaseAnalyticsDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = FirebaseAnalyticsDataSerializer::class)
data class FirebaseAnalyticsData(
  val enable: Boolean? = false
) {
  public companion object {
  }
}
