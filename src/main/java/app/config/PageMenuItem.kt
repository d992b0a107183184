package app.config

import kotlinx.serialization.Serializable

// A bottom navigation entry: the URL pattern and mappings it is shown for, and its title.
@Serializable
data class PageMenuItem(
    val regEx: String? = null,
    val mapping: List<MappingData?>? = null,
    val title: String? = null,
)
