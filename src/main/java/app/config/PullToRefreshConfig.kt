package app.config

import kotlinx.serialization.Serializable

@Serializable(with = PullToRefreshConfigSerializer::class)
data class PullToRefreshConfig(
    val regex: String? = null
) {
    // Used by the serializer; bitMask marks which elements were present.
    constructor(bitMask: Int, regex: String?) : this(if ((bitMask and 1) == 0) null else regex)
}
