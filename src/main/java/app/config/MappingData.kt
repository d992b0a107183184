package app.config

import kotlinx.serialization.Serializable

// A URL mapping: link and how it is matched (type, e.g. "exact" or "start").
@Serializable(with = MappingDataSerializer::class)
data class MappingData(
    val link: String? = null,
    val type: String? = null,
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(link: String?, type: String?, seen: Int) : this(
        if ((seen and 0x1) == 0) null else link,
        if ((seen and 0x2) == 0) null else type,
    )
}
