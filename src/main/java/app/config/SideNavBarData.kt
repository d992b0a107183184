@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class SideNavBarData(
    val enable: Boolean? = null,
    val tabs: List<SideNavBarTab>? = null,
    val bgColor: String? = "#ffffff",
    val color: String? = "#ffffff",
    val showCrossButton: Boolean? = true,
    val sidebarPlacement: String? = "left"
)
