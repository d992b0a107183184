/*
 * Renders one label of the update sheet from the update data, picking its text and colour by the
 * case number given at construction.
 */
package app.webview

import app.config.OverTheAirUpdateData
import android.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor

// The update sheet's button labels: 0 the update button, else the later button
class UpdateButtonLambda(
    val caseNumber: Int,
    val updateInfo: OverTheAirUpdateData,
) {
    @Composable
    operator fun invoke() {
        // Any case other than 0, such as 1 or -3, gives the later label.
        when (caseNumber) {
            0 -> {
                // A null text falls back to the fixed default.
                Text(updateInfo.updateButtonText ?: "Update now")
            }
            else -> {
                // The hex string is parsed to an Android colour int, then wrapped as a Compose
                // colour.
                Text(updateInfo.dismissButtonText ?: "Later", color = ComposeColor(Color.parseColor("#A2A2A2")))
            }
        }
    }
}
