package app.config

internal data class ConnectData(
  val `data`: ConnectDataPayload? = null
) {
  public companion object {
  }
}
