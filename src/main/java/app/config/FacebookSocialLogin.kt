package app.config

import kotlinx.serialization.Serializable

@Serializable(with = FacebookSocialLoginSerializer::class)
data class FacebookSocialLogin(
    val enable: Boolean? = false,
    val type: String? = null,
)
