package app.config

import kotlinx.serialization.Serializable

// A page of the no-internet or error screen: its elements and their top margin.
@Serializable(with = ErrorScreenPageSerializer::class)
data class ErrorScreenPage(
    val elements: List<Element>? = null,
    val topMarginPercent: Int? = 0,
)
