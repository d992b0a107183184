package app.network

import androidx.compose.ui.graphics.Color
import app.webview.GradientType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashGradientTest {
    @Test
    fun parsesTheTypeTheDirectionAndTheStops() {
        val gradient = parseGradient("linear-gradient(135deg, #FF0000 0%, #0000FF80 100%)")!!

        assertEquals(GradientType.LINEAR, gradient.type)
        assertEquals("135deg", gradient.direction)
        // #RRGGBBAA stops are read as CSS writes them
        assertEquals(listOf(0f to Color(0xFFFF0000), 1f to Color(0x800000FF)), gradient.colorStops)
    }

    @Test
    fun skipsStopsItCannotReadAndRefusesOtherText() {
        val gradient = parseGradient("radial-gradient(circle, nocolor 10%, #00FF00 50%)")!!

        assertEquals(GradientType.RADIAL, gradient.type)
        assertEquals(listOf(0.5f to Color(0xFF00FF00)), gradient.colorStops)
        assertNull(parseGradient("90,#000000,#ffffff"))
    }
}
