package app.config

import kotlinx.serialization.Serializable

/**
 * PasskeyData
 *
 */
@Serializable(with = PasskeyDataSerializer::class)
public data class PasskeyData(
    /**
     * Enable
     *
     */
    public val enable: Boolean? = false,
    /**
     * Fallback Message
     *
     */
    public val fallbackMessage: String? = "Passkeys are not supported on this device. Please use password login instead.",
) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, enable: Boolean?, fallbackMessage: String?) : this(
        if ((seen and 0x1) == 0) false else enable,
        if ((seen and 0x2) == 0) "Passkeys are not supported on this device. Please use password login instead." else fallbackMessage,
    )
}
