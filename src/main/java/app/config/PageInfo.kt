package app.config

import kotlinx.serialization.Serializable

// Advanced bottom navigation: its footer entries.
@Serializable
data class PageInfo(
    val data: List<StickyFooterItem>? = null,
)
