@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through FloatingActionMenuMappingSerializer, not a generated
 * serializer.
 */
@Serializable(with = FloatingActionMenuMappingSerializer::class)
data class FloatingActionMenuMapping(
    val link: String? = null,
    val type: String? = null
) {
    // Used when decoding: a clear bit in seen means that field was absent and stays null
    constructor(link: String?, type: String?, seen: Int) : this(
        if ((seen and 0x1) == 0) null else link,
        if ((seen and 0x2) == 0) null else type,
    )

    companion object {
        // Both fields null, so this equals FloatingActionMenuMapping() under data class equality.
        fun getDefaultFloatingActionMenuMapping(): FloatingActionMenuMapping {
            return FloatingActionMenuMapping(
                link = null,
                type = null,
            )
        }
    }
}
