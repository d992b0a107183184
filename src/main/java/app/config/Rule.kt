package app.config

import kotlinx.serialization.Serializable

@Serializable(with = RuleSerializer::class)
data class Rule(
    val regex: String? = null,
    val pageType: String? = null,
    val label: String? = null,
    val type: String? = null,
)
