/*
 * Holds one optional Bluetooth flag; `enable` stays null when the input omits it.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BluetoothPermission(
    val enable: Boolean? = null,
)
