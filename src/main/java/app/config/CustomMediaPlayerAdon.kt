@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class CustomMediaPlayerAdon(
    val data: CustomMediaPlayerAdonData? = null
) {
    companion object {
        fun getDefaultCustomMediaPlayerAdon(): CustomMediaPlayerAdon {
            val data = CustomMediaPlayerAdonData(
                enable = false,
                bottomSheetPlayer = BottomSheetMediaPlayerAdonData(
                    enable = false,
                    displayMinimize = BottomSheetMediaPlayerDisplayMinimumData(
                        minimumDisplayModeEnabled = false,
                        minimumDisplayEnabledAt = 0,
                        minimumDisplayAtSite = ""
                    )
                )
            )
            return CustomMediaPlayerAdon(data)
        }
    }
}
