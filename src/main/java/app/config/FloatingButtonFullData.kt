package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Floating Button
 * Floating Button configuration data
 */
@Serializable(with = FloatingButtonFullDataSerializer::class)
public data class FloatingButtonFullData(
    /**
     * FloatingButton List
     */
    public val `data`: List<ButtonData>? = null,
) {
    // Used when decoding: a clear bit in seen1 means that field was absent and stays null
    @Suppress("UNCHECKED_CAST")
    constructor(seen1: Int, data: List<Any?>?) : this(
        if ((seen1 and 0x1) == 0) null else data as List<ButtonData>?
    )

    public companion object {
        // Serializer of the list field, created on first use
        public val serializers: Array<Lazy<KSerializer<List<ButtonData>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ButtonData.serializer()) }
        )
    }
}
