package app.ui.components

import android.graphics.Color
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.Element

/**
 * Onboarding items one under the other, each its text (value) in its colour, size and weight. While
 * [enabled], a click on an item that carries a link (fileUrl) hands the link to [onAction].
 */
@Composable
fun OnboardingItems(items: List<Element?>, enabled: Boolean, onAction: (String) -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        for (item in items) {
            val text = item?.value ?: continue
            val link = item.fileUrl
            val onClick = if (link != null) Modifier.clickable(enabled) { onAction(link) } else Modifier
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp).then(onClick),
                color = ComposeColor(Color.parseColor(item.textColor ?: "#000000")),
                fontSize = (item.fontSize ?: 16).sp,
                fontWeight = FontWeight(item.fontWeight ?: 400),
                textAlign = TextAlign.Center,
            )
        }
    }
}
