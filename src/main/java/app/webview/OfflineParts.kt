package app.webview

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDeepLinkRequest
import app.config.Element
import app.config.LinkItem
import app.network.WebPageState

// The parts of the offline screen (OfflineContent)

// The colour that [color] ("#RRGGBB") names, or [default] when it names none
fun parseColorOrDefault(color: String?, default: Color): Color =
    color?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: default

// A strip of the status bar's height in [color]
@Composable
fun StatusBarBackground(color: String) {
    Box(Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(parseColorOrDefault(color, Color.Transparent)))
}

// The page's texts in their colour, size and weight, below a top margin of [selected] percent of the screen height
@Composable
fun SectionList(entries: List<Element>, selected: Int?) {
    Spacer(Modifier.height((LocalConfiguration.current.screenHeightDp * (selected ?: 0) / 100).dp))
    for (entry in entries.filter { it.value != null }) {
        Text(
            entry.value!!,
            color = parseColorOrDefault(entry.textColor, Color.Unspecified),
            fontSize = (entry.fontSize ?: 16).sp,
            fontWeight = entry.fontWeight?.let { FontWeight(it) },
        )
    }
}

// Opens the download history screen that the link names (w2n://download-screen?...) where the NavHost has it
fun openDownloadScreen(link: LinkItem, state: WebPageState) {
    val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(link.url)).build()
    val navController = state.navController ?: return
    if (navController.graph.hasDeepLink(request)) navController.navigate(request)
}

// The offline screen's back: leaves the app (NavigationAction kind 4, a second press with allowDoubleBack)
fun exitApp(state: WebPageState, exitPending: MutableState<Any?>) {
    NavigationAction(state, exitPending, 4)()
}
