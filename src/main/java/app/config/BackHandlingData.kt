package app.config

import kotlinx.serialization.Serializable

@Serializable(with = BackHandlingSerializer::class)
data class BackHandlingData(
    val enable: Boolean? = null,
    val regEx: String? = null,
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(seen: Int, enable: Boolean?, regEx: String?) : this(
        if ((seen and 0x1) == 0) null else enable,
        if ((seen and 0x2) == 0) null else regEx,
    )
}
