/*
 * No-internet screen settings; pages decode through ErrorScreenPageSerializer and possibly-null
 * action buttons through ElementSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class NoInternetData(
    val bgColor: String? = null,
    val pages: List<@Serializable(with = ErrorScreenPageSerializer::class) ErrorScreenPage>? = null,
    val actionButtons: List<@Serializable(with = ElementSerializer::class) Element?>? = null
)
