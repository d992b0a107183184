package app.config

import kotlinx.serialization.Serializable

@Serializable(with = BeaconDataSerializer::class)
data class BeaconData(
    val enable: Boolean? = null,
) {
    // Used by the serializer; bitMask marks which elements were present.
    constructor(bitMask: Int, enable: Boolean?) : this(if ((bitMask and 1) == 0) null else enable)
}
