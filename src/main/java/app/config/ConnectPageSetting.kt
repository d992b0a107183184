/*
 * Holds one optional regex string, which is serialized by ConnectPageSettingSerializer. toString
 * prints a missing value as "null".
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = ConnectPageSettingSerializer::class)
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
