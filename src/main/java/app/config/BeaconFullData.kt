package app.config

import kotlinx.serialization.Serializable

@Serializable(with = BeaconFullDataSerializer::class)
data class BeaconFullData(
    val data: BeaconData? = null
) {
    // Used by the serializer; bitMask marks which elements were present.
    constructor(bitMask: Int, data: BeaconData?) : this(if ((bitMask and 1) == 0) null else data)
}
