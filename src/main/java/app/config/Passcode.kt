/*
 * Wraps an optional PasscodeData, which PasscodeSerializer reads and writes, and provides a
 * default whose enable is false.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable(with = PasscodeSerializer::class)
data class Passcode(val data: PasscodeData? = null) {
    companion object {
        /**
         * Builds a new default object on each call.
         */
        fun getDefaultPasscode(): Passcode {
            val data = PasscodeData(
                enable = false,
            )
            return Passcode(data)
        }
    }
}
