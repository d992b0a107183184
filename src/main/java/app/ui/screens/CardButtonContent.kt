/*
 * Renders a card button's label as one centered line that fills the width, with padding and an
 * ellipsis when the text is too long. Non-empty text goes through rememberExpandedText. A null
 * text shows "Btn Text", while an empty string is shown as it is.
 */
package app.ui.screens

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.config.ButtonInfo
import app.text.rememberExpandedText

@Composable
internal fun ColumnScope.CardButtonContent(
    horizontalPadding: Float,
    verticalPadding: Float,
    buttonInfo: ButtonInfo
) {
    // The padding values are taken as dp.
    val modifier = Modifier.fillMaxWidth(1.0f).padding(
        horizontal = horizontalPadding.dp,
        vertical = verticalPadding.dp
    )
    val text = buttonInfo.text
    val color = buttonInfo.color

    val displayText = if (!text.isNullOrEmpty()) {
        rememberExpandedText(text)
    } else text ?: "Btn Text"

    Text(
        text = displayText,
        modifier = modifier,
        color = ComposeColor(Color.parseColor(color)),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        softWrap = false,
        style = TextStyle(color = ComposeColor(Color.parseColor(color)))
    )
}
