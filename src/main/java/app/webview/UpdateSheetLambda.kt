/*
 * Lays out the over-the-air update sheet in one centred column whose children are spaced 8dp
 * apart. The update data supplies the texts, the accent colour tints the icon circle and the
 * update button, and the activity and page state are captured in the remembered update click
 * action, while the later button gets its own remembered ClickActionLambda. Both button labels
 * come from UpdateButtonLambda, told apart by its first argument.
 */
package app.webview

import app.actions.ClickActionLambda
import app.config.OverTheAirUpdateData
import app.network.WebPageState
import app.update.UpdateClickLambda
import com.web2native.MainActivity
import com.web2native.R
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color as ComposeColor

// The over-the-air update sheet's content (a bottom sheet's column): the update icon in a circle of the
// accent colour, the title, the description, the update button and the later button
class UpdateSheetLambda(
    val contentColor: ComposeColor,
    val updateInfo: OverTheAirUpdateData,
    val state: WebPageState,
    val activity: MainActivity,
) {

    /**
     * Text styles come from MaterialTheme typography, so the sheet follows the surrounding theme;
     * only the grey description and white icon colours are fixed.
     */
    @Composable
    operator fun invoke() {
        // column holding the icon, texts and both buttons
        val edgePadding = 16f
        val paddedModifier =
            Modifier.fillMaxWidth(1.0f).padding(edgePadding.dp, edgePadding.dp, edgePadding.dp, 0.dp)
        val spacing = 8f
        Column(paddedModifier, Arrangement.spacedBy(spacing.dp), Alignment.CenterHorizontally) {
            // round box with the update icon
            val iconBackground =
                Modifier.size(48.dp).background(contentColor.copy(alpha = 0.5f), CircleShape)
            // A 48dp circle of the accent colour at half alpha holds a 24dp white icon, leaving
            // 12dp on each side.
            Box(iconBackground, Alignment.Center) {
                val icon = painterResource(R.drawable.update_icon)
                Icon(icon, null, Modifier.size(24.dp), ComposeColor.White)
            }

            // A missing title or description becomes an empty Text, which still takes a slot and
            // its 8dp spacing in the column.
            val title = updateInfo.title ?: ""
            val typography = MaterialTheme.typography
            val titleStyle = typography.titleMedium
            Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = titleStyle)
            val bodyText = updateInfo.description ?: ""
            val bodyStyle = typography.bodyMedium
            Text(bodyText, color = ComposeColor(Color.parseColor("#A2A2A2")), textAlign = TextAlign.Center,
                style = bodyStyle)
            val smallSpacing = 4f
            // With the column's 8dp spacing on both sides, this 4dp spacer puts 8 + 4 + 8 = 20dp
            // between the description and the update button.
            Spacer(Modifier.height(smallSpacing.dp))

            // Rebuilt only when state or activity changes, so recompositions reuse the same click
            // action.
            val onUpdate = remember(state, activity) { UpdateClickLambda(activity, state) }
            val buttonModifier = Modifier.fillMaxWidth(1.0f).padding(horizontal = 20.dp)
            Button(onUpdate, buttonModifier, colors = ButtonDefaults.buttonColors(containerColor = contentColor)) {
                UpdateButtonLambda(0, updateInfo)()
            }

            // Remembered with no keys, so it is created once for this place in the composition; 13
            // is passed as given.
            val onLater = remember { ClickActionLambda(13) }
            TextButton(onLater, contentPadding = PaddingValues(spacing.dp, smallSpacing.dp, spacing.dp, smallSpacing.dp)) {
                UpdateButtonLambda(1, updateInfo)()
            }
        }
    }
}
