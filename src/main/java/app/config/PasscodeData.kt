/*
 * Passcode settings decoded by the generated serializer; absent fields take the defaults shown,
 * such as five maximum attempts and zero auto-lock.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class PasscodeData(
    val enable: Boolean? = false,
    val setUpOnLaunch: Boolean? = false,
    val type: String? = null,
    val maxAttempt: Int? = 5,
    val recoveryMethod: String? = null,
    val redirectURL: String? = null,
    val autoLockAfter: Int? = 0,
    val theme: String? = null,
    val showAppIcon: Boolean? = true
){
    companion object;

}
