package app.config

import kotlinx.serialization.Serializable

/**
 * TruecallerData
 *
 */
@Serializable
public data class TruecallerData(
    /**
     * Enable
     *
     */
    public val enable: Boolean? = false,
    /**
     * ClientID
     */
    public val clientId: String? = null,
) {
    // Fields whose bit is not set in seen0 take their default values.
    internal constructor(seen0: Int, enable: Boolean?, clientId: String?) : this(
        if ((seen0 and 0x1) == 0) false else enable,
        if ((seen0 and 0x2) == 0) null else clientId,
    )
}
