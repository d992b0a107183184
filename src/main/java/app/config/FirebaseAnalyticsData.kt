package app.config

internal data class FirebaseAnalyticsData(
  val enable: Boolean? = false
) {
  public companion object {
  }
}
