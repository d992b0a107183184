package app.config

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppAutoLaunchDataSerializer, not a generated serializer.
 */
@Serializable(with = AppAutoLaunchDataSerializer::class)
data class AppAutoLaunchData(
    val enable: Boolean? = null
){
    // Used when decoding: a clear bit in seen means the field was absent and stays null
    constructor(seen: Int, enable: Boolean?) : this(
        if ((seen and 0x1) == 0) null else enable
    )

    companion object
}
