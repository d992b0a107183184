package app.config

import kotlinx.serialization.Serializable

// The social login providers.
@Serializable(with = SocialLoginProvidersSerializer::class)
data class SocialLoginProviders(
    val facebook: FacebookSocialLogin? = null,
    val google: GoogleSocialLoginData? = null,
) {
    // Fields whose bit is not set in seen take their default values.
    constructor(seen: Int, facebook: FacebookSocialLogin?, google: GoogleSocialLoginData?) : this(
        if ((seen and 0x1) == 0) null else facebook,
        if ((seen and 0x2) == 0) null else google,
    )
}
