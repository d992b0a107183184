package app.config

import kotlinx.serialization.Serializable

/**
 * LivePreview
 *
 */
@Serializable
public data class LivePreview(
    /**
     * Data
     *
     */
    public val `data`: LivePreviewData? = null,
)
