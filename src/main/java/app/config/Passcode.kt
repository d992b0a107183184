@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class Passcode(val data: PasscodeData? = null) {
    companion object {
        fun getDefaultPasscode(): Passcode {
            val data = PasscodeData(
                enable = false,
                pin = ""
            )
            return Passcode(data)
        }
    }
}
