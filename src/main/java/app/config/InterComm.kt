package app.config

import app.serial.Serializable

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
