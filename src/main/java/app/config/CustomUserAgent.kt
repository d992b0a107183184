package app.config

import kotlinx.serialization.Serializable

/**
 * CustomUserAgent
 *
 */
@Serializable
public data class CustomUserAgent(
    /**
     * Type
     *
     * Default: APPEND
     */
    public val type: String? = "APPEND",
    /**
     * Value
     *
     * Default: w2n/Android
     */
    public val `value`: String? = "w2n/Android",
)
