/*
 * Holds optional social login providers, serialized by the plugin-generated serializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginData(
    val data: SocialLoginProviders? = null
)
