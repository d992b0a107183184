package app.text

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * A config text as it shows: its HTML entities and tags (as the web builder stores it) expanded to plain
 * text, remembered for the text.
 */
@Composable
fun rememberExpandedText(text: String): String =
    remember(text) { Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT).toString() }
