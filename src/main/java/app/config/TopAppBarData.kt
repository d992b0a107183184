@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class TopAppBarData(
    val regex: String? = null,
    val mapping: List<TopAppBarMapping>? = null,
    val headerConfig: HeaderConfig? = null,
    val logoConfig: LogoConfig? = null,
    val backBtn: BackButton? = null,
    val tabs: List<TopAppBarTab>? = null
)
