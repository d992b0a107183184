package app.config

import kotlinx.serialization.Serializable

// A tab of the side navigation bar or of a top app bar entry.
@Serializable(with = TabSerializer::class)
data class Tab(
    val link: String? = null,
    val icon: String? = null,
    val label: String? = null,
)
