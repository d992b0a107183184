/*
 * Serializable button config in which every field is optional and nullable, so any key missing
 * from the input decodes to null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class ButtonData(
    val bgColor: String? = null,
    val fileName: String? = null,
    val mapping: List<Int>? = null,
    val fileUrl: String? = null,
    val shape: String? = null,
    val position: String? = null,
    val url: String? = null,
    val regex: String? = null
)
