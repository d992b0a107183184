package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional in-app update data.
@Serializable
data class LaunchSettings(val data: InAppUpdateData? = null)
