/*
 * Holds the optional InterCommData section, which InterCommSerializer reads and writes, and builds
 * a default whose enable is false and whose apiKey and appId are null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = InterCommSerializer::class)
data class InterComm(val data: InterCommData? = null) {
    // Fields whose bit is not set in seen take their default values.
    internal constructor(seen: Int, data: InterCommData?) : this(
        if ((seen and 0x1) == 0) null else data,
    )

    companion object {
        // Builds a new object on each call.
        fun getDefaultInterComm(): InterComm {
            val data = InterCommData(
                enable = false,
                apiKey = null,
                appId = null,
            )
            return InterComm(data)
        }
    }
}
