package app.config

import kotlinx.serialization.Serializable

@Serializable
data class Bluetooth(
    val data: BluetoothPermission? = null,
)
