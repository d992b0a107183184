@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class InterComm(val data: InterCommData? = null) {
    companion object {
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
