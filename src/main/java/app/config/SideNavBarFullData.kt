/*
 * Holds side navigation bar data plus colors, a cross-button flag and a placement, each with a
 * non-null default, encoded by SideNavBarFullDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = SideNavBarFullDataSerializer::class)
data class SideNavBarFullData(
    val data: SideNavBarData? = null,
    val bgColor: String? = "#ffffff",
    val color: String? = "#00ff00",
    val showCrossButton: Boolean? = true,
    val sideBarPlacement: String? = "left"
){
    companion object
}
