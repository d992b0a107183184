package app.config

import kotlinx.serialization.Serializable

// Element entry of the app config: optional text style values plus file and value data.
@Serializable(with = ElementSerializer::class)
data class Element(
    val fontSize: Int? = null,
    val fontWeight: Int? = null,
    val textColor: String? = null,
    val type: String? = null,
    val fileName: String? = null,
    val fileUrl: String? = null,
    val value: String? = null
)
