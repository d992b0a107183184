@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class FloatingActionMenuMapping(
    val link: String? = null,
    val type: String? = null
) {
    companion object {
        fun getDefaultFloatingActionMenuMapping(): FloatingActionMenuMapping {
            val data = FloatingActionMenuMapping(
                link = null,
                type = null,
            )

            return data
        }
    }
}
