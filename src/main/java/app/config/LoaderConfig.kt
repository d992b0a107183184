package app.config

import kotlinx.serialization.Serializable

// Page navigation loader; LoaderConfigSerializer names the elements and their defaults.
@Serializable(with = LoaderConfigSerializer::class)
data class LoaderConfig(
    val enable: Boolean? = false,
    val animationSize: String? = "MEDIUM",
    val animationShape: String? = "RECTANGLE",
    val animationBgColor: String? = "",
    val animationJsonUrl: String? = null,
    val type: String? = "",
    val loadPercentOffset: Double? = 0.8,
    val loaderColor: String? = "#FFFFFF",
    val bgColor: String? = "#00ffffff",
    val enableShadow: Boolean? = false,
) {
    // Used when decoding: a clear bit in bitMask means the field was absent and takes its default
    constructor(
        bitMask: Int,
        enable: Boolean?,
        animationSize: String?,
        animationShape: String?,
        animationBgColor: String?,
        animationJsonUrl: String?,
        type: String?,
        loadPercentOffset: Double?,
        loaderColor: String?,
        bgColor: String?,
        enableShadow: Boolean?,
    ) : this(
        if ((bitMask and 0x1) == 0) false else enable,
        if ((bitMask and 0x2) == 0) "MEDIUM" else animationSize,
        if ((bitMask and 0x4) == 0) "RECTANGLE" else animationShape,
        if ((bitMask and 0x8) == 0) "" else animationBgColor,
        if ((bitMask and 0x10) == 0) null else animationJsonUrl,
        if ((bitMask and 0x20) == 0) "" else type,
        if ((bitMask and 0x40) == 0) 0.8 else loadPercentOffset,
        if ((bitMask and 0x80) == 0) "#FFFFFF" else loaderColor,
        if ((bitMask and 0x100) == 0) "#00ffffff" else bgColor,
        if ((bitMask and 0x200) == 0) false else enableShadow,
    )
}
