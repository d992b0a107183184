package app.config

import kotlinx.serialization.Serializable

/**
 * BarcodeData
 *
 */
@Serializable(with = BarcodeDataSerializer::class)
public data class BarcodeData(
    /**
     * Data
     *
     */
    public val `data`: Barcode? = null,
) {
    // The field takes its default value when its bit is not set in seen.
    internal constructor(seen: Int, `data`: Barcode?) : this(
        if ((seen and 0x1) == 0) null else `data`,
    )
}
