package app.config

import kotlinx.serialization.Serializable

// BIOMETRIC.data. Nothing reads its members yet:
// it carries the add-on flag only, as the other add-ons' data do.
@Serializable(with = BiometricAuthDataSerializer::class)
data class BiometricAuthData(
    val enable: Boolean? = null,
)
