package app.config

import app.serial.Serializable

@Serializable
data class MultipleAppIconFullData(val data: List<MultipleAppIconData>? = null)
