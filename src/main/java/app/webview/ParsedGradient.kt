package app.webview

/**
 * Parsed CSS gradient descriptor.
 */
data class ParsedGradient(
    val type: GradientType,
    val config: String,
    val colorStops: List<Any?>
)
