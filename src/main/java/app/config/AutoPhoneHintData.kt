/*
 * Serializable config holding one nullable enable flag that defaults to false.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AutoPhoneHintData(
    val enable: Boolean? = false
)
