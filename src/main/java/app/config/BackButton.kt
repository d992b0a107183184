/*
 * Holds back-button icon styling, with every field nullable and defaulted, and is encoded through
 * BackButtonSerializer instead of the generated serializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = BackButtonSerializer::class)
data class BackButton(
  val iconColor: String? = "#000000",
  val iconBgColor: String? = null,
  val iconStrokeColor: String? = null,
  val iconStrokeWidth: Int? = 0,
  val iconBorderRadius: Int? = 0,
  val hideOnHome: Boolean? = false
) {
  public companion object {
  }
}
