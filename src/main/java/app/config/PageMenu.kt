package app.config

import kotlinx.serialization.Serializable

// Bottom navigation: only the members its readers use.
@Serializable
data class PageMenu(
    val items: List<PageMenuItem?>? = null,
)
