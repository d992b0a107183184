package app.config

import app.serial.Serializable

@Serializable
data class SideNavBarData(
    val enable: Boolean? = null,
    val tabs: List<SideNavBarTab>? = null,
    val bgColor: String? = "#ffffff",
    val color: String? = "#ffffff",
    val showCrossButton: Boolean? = true,
    val sidebarPlacement: String? = "left"
)
