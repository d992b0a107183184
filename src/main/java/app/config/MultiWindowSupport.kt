/*
 * Serializable config holding a nullable flag defaulting to false and two optional WindowUrl lists
 * that default to null.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.core_resources.app_config.MultiWindowSupport")
data class MultiWindowSupport(

    val reloadMainWebView: Boolean? = false,
    val openWindow: List<WindowUrl>? = null,
    val closeWindow: List<WindowUrl>? = null,

    )
