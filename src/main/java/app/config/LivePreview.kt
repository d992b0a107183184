package app.config

import kotlinx.serialization.Serializable

/**
 * LivePreview
 *
 */
@Serializable(with = LivePreviewSerializer::class)
public data class LivePreview(
    /**
     * Data
     *
     */
    public val `data`: LivePreviewData? = null,
) {
    // Fields whose bit is not set in seen1 take their default values.
    internal constructor(seen1: Int, data: LivePreviewData?) : this(
        if ((seen1 and 0x1) == 0) null else data,
    )
}
