package app.config

import kotlinx.serialization.Serializable

@Serializable(with = NativeContactsDataSerializer::class)
data class NativeContactsData(
    val enable: Boolean? = null,
) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, enable: Boolean?) : this(
        if ((seen and 0x1) == 0) null else enable,
    )

    companion object
}
