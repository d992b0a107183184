package app.config

import kotlinx.serialization.Serializable

// The error screen: shaped like NoInternetData.
@Serializable
data class ErrorScreenData(
    val bgColor: String? = null,
    val pages: List<ErrorScreenPage>? = null,
    val actionButtons: List<Element?>? = null,
)
