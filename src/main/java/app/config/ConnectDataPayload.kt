package app.config

import kotlinx.serialization.Serializable

// connectData.data: only the member its reader (BridgeTask, read there as `enabled`) uses
@Serializable
data class ConnectDataPayload(
    val enable: Boolean? = null,
)
