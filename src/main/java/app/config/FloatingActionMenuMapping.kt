package app.config

import app.serial.Serializable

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
