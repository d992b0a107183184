/*
 * Holds optional settings for an over-the-air update prompt, with enable defaulting to false and
 * all other fields defaulting to null. OverTheAirUpdateDataSerializer handles its serialization.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = OverTheAirUpdateDataSerializer::class)
data class OverTheAirUpdateData(
    val enable: Boolean? = false,
    val title: String? = null,
    val description: String? = null,
    val updateButtonText: String? = null,
    val dismissButtonText: String? = null,
    val accentColor: String? = null
) {


    /**
     * Writes every field in declaration order, with nulls printed as "null". A default instance
     * prints as "OverTheAirUpdateData(enable=false, title=null, description=null,
     * updateButtonText=null, dismissButtonText=null, accentColor=null)".
     */
    override fun toString(): String = buildString {
        append("OverTheAirUpdateData(")
        
        append("enable=")
        append(enable)
        
        append(", ")
        
        append("title=")
        append(title)
        
        append(", ")
        
        append("description=")
        append(description)
        
        append(", ")
        
        append("updateButtonText=")
        append(updateButtonText)
        
        append(", ")
        
        append("dismissButtonText=")
        append(dismissButtonText)
        
        append(", ")
        
        append("accentColor=")
        append(accentColor)
        
        append(")")
    }

    companion object {
        
            }
}
