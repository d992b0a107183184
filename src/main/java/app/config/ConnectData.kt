/*
 * Wraps one optional ConnectDataPayload under the data key, defaulting to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ConnectData(
  val `data`: ConnectDataPayload? = null
) {
  public companion object {
  }
}
