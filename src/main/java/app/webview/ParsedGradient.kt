package app.webview

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Parsed CSS gradient descriptor.
 */
data class ParsedGradient(
    val type: GradientType,
    val direction: String,
    val colorStops: List<Pair<Float, Color>>
)

/**
 * The CSS gradient kinds the splash draws.
 */
enum class GradientType { LINEAR, RADIAL }

/**
 * A linear gradient along a CSS angle (0deg to the top, 90deg to the right), its line as long as CSS makes it.
 */
fun linearGradientForAngle(angle: Float, stops: Array<Pair<Float, Color>>): Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val radians = Math.toRadians(angle.toDouble())
        // Screen y grows downward, so cos is negated to make 0deg point up. 90deg gives (1, 0).
        val direction = Offset(sin(radians).toFloat(), -cos(radians).toFloat())
        // This is half the CSS gradient-line length, |w·sin| + |h·cos| halved. For example,
        // 200x100 at 90deg gives 100, so the line spans the full width.
        val half = (abs(size.width * direction.x) + abs(size.height * direction.y)) / 2
        val center = Offset(size.width / 2, size.height / 2)
        // Colors and positions both come from stops, so their lists always match in size and
        // order.
        return LinearGradientShader(
            center - direction * half,
            center + direction * half,
            stops.map { it.second },
            stops.map { it.first }
        )
    }
}
