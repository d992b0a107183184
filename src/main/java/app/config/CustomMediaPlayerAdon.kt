@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = CustomMediaPlayerAdonSerializer::class)
data class CustomMediaPlayerAdon(
    val data: CustomMediaPlayerAdonData? = null
) {
    // Used when decoding: a clear bit in seen means the field was absent and stays null
    constructor(seen: Int, data: CustomMediaPlayerAdonData?) : this(
        if ((seen and 0x1) == 0) null else data
    )

    companion object {
        fun getDefaultCustomMediaPlayerAdon(): CustomMediaPlayerAdon {
            val data = CustomMediaPlayerAdonData(
                enable = false,
            )
            return CustomMediaPlayerAdon(data)
        }
    }
}
