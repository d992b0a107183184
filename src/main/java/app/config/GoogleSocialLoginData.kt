/*
 * Holds Google sign-in settings as nullable fields defaulting to null, encoded through
 * GoogleSocialLoginDataSerializer.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = GoogleSocialLoginDataSerializer::class)
data class GoogleSocialLoginData(
    val serverClientId: String? = null,
    val clientId: String? = null,
    val logoutUrl: String? = null,
    val enableGoogleLogin: Boolean? = null,
    val isLoginFlowEnabled: Boolean? = null,
    val callbackFunctionName: String? = null,
    val flowType: String? = null,
) {
    /**
     * The empty companion object lets extension members be attached at type level.
     */
    companion object
}
