package app.config

import kotlinx.serialization.Serializable

// Header settings of a top app bar entry.
@Serializable(with = HeaderConfigSerializer::class)
data class HeaderConfig(
    val headerBgColor: String? = null,
    val enableFloatingHeader: Boolean? = null,
    val spaceFromTop: Int? = null,
    val spaceFromSides: Int? = null,
    val headerStyle: String? = null,
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(
        seen: Int,
        headerBgColor: String?,
        enableFloatingHeader: Boolean?,
        spaceFromTop: Int?,
        spaceFromSides: Int?,
        headerStyle: String?,
    ) : this(
        if ((seen and 0x1) == 0) null else headerBgColor,
        if ((seen and 0x2) == 0) null else enableFloatingHeader,
        if ((seen and 0x4) == 0) null else spaceFromTop,
        if ((seen and 0x8) == 0) null else spaceFromSides,
        if ((seen and 0x10) == 0) null else headerStyle,
    )
}
