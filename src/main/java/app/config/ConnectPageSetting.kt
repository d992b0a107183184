package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ConnectPageSetting(
    val regex: String? = null
) {


    override fun toString(): String = buildString {
        append("ConnectPageSetting(")
        
        
        append("regex=")
        append(regex)
        
        append(")")
    }

    companion object {
        
        }
}
