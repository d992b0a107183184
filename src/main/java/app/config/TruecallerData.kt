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
)
