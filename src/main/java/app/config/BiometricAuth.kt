package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional biometric auth data.
@Serializable(with = BiometricAuthSerializer::class)
data class BiometricAuth(val data: BiometricAuthData? = null)
