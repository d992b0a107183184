/*
 * Holds an optional label and URL; SubMenuItemSerializer serializes it. toString prints missing
 * values as "null", for example "SubMenuItem(label=null, url=null)".
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SubMenuItemSerializer::class)
data class SubMenuItem(
    val label: String? = null,
    val url: String? = null
) {


    override fun toString(): String = buildString {
        append("SubMenuItem(")
        
        
        append("label=")
        append(label)
        
        append(", ")
        
        append("url=")
        append(url)
        
        append(")")
    }

    companion object {
        
        }
}
