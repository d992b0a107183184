package app.config

import kotlinx.serialization.Serializable

// Wrapper holding the optional over-the-air update data.
@Serializable
data class OverTheAirUpdate(val data: OverTheAirUpdateData? = null)
