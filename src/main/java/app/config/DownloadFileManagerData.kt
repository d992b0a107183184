package app.config

import kotlinx.serialization.Serializable

@Serializable(with = DownloadFileManagerDataSerializer::class)
data class DownloadFileManagerData(
    val enable: Boolean? = false,
    val showOfflineOnNoInternetScreen: Boolean = false,
    val title: String? = "Download History",
    val titleBarBgColor: String? = "#231232",
    val titleBarContentColor: String? = "#23ffff",
    val btnBgColor: String? = "#23ffff",
    val borderColor: String? = "#23ffff",
    val borderWidth: Int? = 0,
    val downloadButtonText: String? = null,
    val roundedCornerPercent: Int? = 0,
    val textColor: String? = "#ffffff",
) {
    // Used by the serializer; a clear bit in bitMask means the element was absent and the field takes its default
    constructor(
        bitMask: Int,
        enable: Boolean?,
        showOfflineOnNoInternetScreen: Boolean,
        title: String?,
        titleBarBgColor: String?,
        titleBarContentColor: String?,
        btnBgColor: String?,
        borderColor: String?,
        borderWidth: Int?,
        downloadButtonText: String?,
        roundedCornerPercent: Int?,
        textColor: String?,
    ) : this(
        if ((bitMask and 0x1) == 0) false else enable,
        if ((bitMask and 0x2) == 0) false else showOfflineOnNoInternetScreen,
        if ((bitMask and 0x4) == 0) "Download History" else title,
        if ((bitMask and 0x8) == 0) "#231232" else titleBarBgColor,
        if ((bitMask and 0x10) == 0) "#23ffff" else titleBarContentColor,
        if ((bitMask and 0x20) == 0) "#23ffff" else btnBgColor,
        if ((bitMask and 0x40) == 0) "#23ffff" else borderColor,
        if ((bitMask and 0x80) == 0) 0 else borderWidth,
        if ((bitMask and 0x100) == 0) null else downloadButtonText,
        if ((bitMask and 0x200) == 0) 0 else roundedCornerPercent,
        if ((bitMask and 0x400) == 0) "#ffffff" else textColor,
    )
}
