package app.config

// A button of the offline screen (OfflineContent): one of the config's action buttons, or the download-screen
// link styled by DOWNLOAD_MANAGER.data; a click hands it on
data class LinkItem(
    val borderColor: String?,
    val borderWidth: Int,
    val label: String?,
    val roundedCornerPercent: Int,
    val backgroundColor: String?,
    val textColor: String?,
    val url: String?,
) {
    // An action button of the config: its value is the label
    constructor(button: Element?) : this(null, 0, button?.value, 0, null, button?.textColor, null)
}
