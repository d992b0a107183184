package app.config

import kotlinx.serialization.Serializable

// Secondary navigation: its footer menus.
@Serializable
data class SecondaryNavigation(
    val data: SecondaryFooterMenus? = null,
)
