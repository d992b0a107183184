package app.config

import app.serial.Serializable

@Serializable
data class TopAppBarData(
    val regex: String? = null,
    val mapping: List<TopAppBarMapping>? = null,
    val headerConfig: HeaderConfig? = null,
    val logoConfig: LogoConfig? = null,
    val backBtn: BackButton? = null,
    val tabs: List<TopAppBarTab>? = null
)
