/*
 * Serializable config that holds cookie-persistence days, kept as text, and a domain list; absent
 * keys decode to null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.CookiePersistence")
data class CookiePersistence(

    val days: String? = null,
    val domains: List<String>? = null,

    )
