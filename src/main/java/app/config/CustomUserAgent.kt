package app.config

import kotlinx.serialization.Serializable

/**
 * CustomUserAgent
 *
 */
@Serializable(with = CustomUserAgentSerializer::class)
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
) {
    // Used when decoding: a clear bit in seen0 means the field was absent and takes its default
    constructor(seen0: Int, type: String?, `value`: String?) : this(
        if ((seen0 and 0x1) == 0) "APPEND" else type,
        if ((seen0 and 0x2) == 0) "w2n/Android" else `value`,
    )
}
