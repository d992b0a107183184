package app.links

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.LinkItem
import app.webview.parseColorOrDefault

// The offline screen's buttons, one under the other, in their colours; a click hands the item to [onItemClick]
@Composable
fun LinkItemList(items: List<LinkItem>, onItemClick: (LinkItem) -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        for (item in items) {
            Button(
                onClick = { onItemClick(item) },
                shape = RoundedCornerShape(item.roundedCornerPercent),
                colors = ButtonDefaults.buttonColors(
                    containerColor = parseColorOrDefault(item.backgroundColor, MaterialTheme.colorScheme.primary)
                ),
                border = BorderStroke(item.borderWidth.dp, parseColorOrDefault(item.borderColor, Color.Transparent)),
            ) {
                Text(item.label ?: "", color = parseColorOrDefault(item.textColor, Color.White))
            }
        }
    }
}
