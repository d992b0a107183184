package app.config

import app.serial.Serializable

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
