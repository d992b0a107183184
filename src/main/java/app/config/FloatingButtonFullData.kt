package app.config

import kotlinx.serialization.Serializable

/**
 * Floating Button
 * Floating Button configuration data
 */
@Serializable
public data class FloatingButtonFullData(
    /**
     * FloatingButton List
     */
    public val `data`: List<FloatingButtonData>? = null,
)
