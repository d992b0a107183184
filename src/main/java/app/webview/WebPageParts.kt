package app.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.TopAppBarData
import app.network.PageSection
import app.network.WebPageState
import app.ui.ActionHandler
import java.util.regex.Pattern

/**
 * The parts of the web page screen around the web view: progress bar, top bar, bottom navigation.
 */
object WebPageParts {

    // When the page was last refreshed
    var lastRefreshTime: Long = 0L

    // The page's load progress, from minProgress to the config's maxProgress
    @Composable
    fun progressBar(progress: Int, minProgress: Int, state: WebPageState) {
        val maxProgress = state.appConfig?.maxProgress ?: 100
        if (progress < maxProgress) {
            LinearProgressIndicator(
                progress = { (progress - minProgress).toFloat() / (maxProgress - minProgress) },
                modifier = Modifier.fillMaxWidth().height((state.appConfig?.progressBarHeight ?: 3).dp),
            )
        }
    }

    // The top bar (w2nHeader) for the page's URL above the page
    @Composable
    fun toolbar(state: WebPageState) {
        val header = header(state)
        if (header != null && header.headerConfig?.enableFloatingHeader != true) {
            bar(state, header, Modifier)
        }
    }

    // The floating top bar: over the page, set off from its top and sides
    @Composable
    fun topBar(state: WebPageState) {
        val header = header(state)
        val headerConfig = header?.headerConfig
        if (header != null && headerConfig?.enableFloatingHeader == true) {
            val space = (headerConfig.spaceFromSides ?: 0).dp
            bar(state, header, Modifier.padding(top = (headerConfig.spaceFromTop ?: 0).dp, start = space, end = space))
        }
    }

    // A top bar: back button, the app's name as its logo, and the header's tabs, each loading its link
    @Composable
    private fun bar(state: WebPageState, header: TopAppBarData, modifier: Modifier) {
        Box(
            modifier.fillMaxWidth().height(56.dp).background(color(header.headerConfig?.headerBgColor, Color.White)),
            contentAlignment = Alignment.CenterStart,
        ) {
            val logo = header.logoConfig
            Text(
                state.appConfig?.appName ?: "",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 56.dp),
                color = color(logo?.logoColor, Color.Black),
                fontWeight = FontWeight.Bold,
                textAlign = if (logo?.logoPosition == "center") TextAlign.Center else TextAlign.Start,
            )
            val backBtn = header.backBtn
            val onHome = pageUrl(state) == state.appConfig?.websiteLink
            if (backBtn != null && !(backBtn.hideOnHome == true && onHome)) {
                val shape = RoundedCornerShape((backBtn.iconBorderRadius ?: 0).dp)
                IconButton(
                    onClick = { if (state.webView?.canGoBack() == true) state.webView?.goBack() },
                    modifier = Modifier.padding(start = 4.dp)
                        .background(color(backBtn.iconBgColor, Color.Transparent), shape)
                        .border((backBtn.iconStrokeWidth ?: 0).dp, color(backBtn.iconStrokeColor, Color.Transparent), shape),
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = color(backBtn.iconColor, Color.Black))
                }
            }
            Row(Modifier.fillMaxWidth(), Arrangement.End, Alignment.CenterVertically) {
                header.tabs?.forEach { tab ->
                    if (tab?.label != null) {
                        TextButton(onClick = { if (tab.link != null) state.webView?.loadUrl(tab.link, state.customHeaders) }) {
                            Text(tab.label, color = color(logo?.logoColor, Color.Black))
                        }
                    }
                }
            }
        }
    }

    // The bottom navigation: its items, the one for the page's URL highlighted once the page has loaded
    @Composable
    fun bottomNavigation(state: WebPageState) {
        val items = state.appConfig?.bottomNavigation?.items ?: return
        val selected = remember { mutableIntStateOf(-1) }
        val title = remember { mutableStateOf("") }
        val progress = state.progress.value
        LaunchedEffect(progress) {
            ActionHandler(state, selected, title, 1).invoke(progress)
        }
        if (state.footer.value) {
            Row(Modifier.fillMaxWidth().height(55.dp).background(Color.White), verticalAlignment = Alignment.CenterVertically) {
                items.forEach { item ->
                    val current = item?.title != null && item.title == title.value
                    Text(
                        item?.title ?: "",
                        modifier = Modifier.weight(1f),
                        color = if (current) Color.Black else Color.Gray,
                        fontWeight = if (current) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    // The w2nHeader entry for the page's URL: the first whose mapping or regex matches it
    @Composable
    private fun header(state: WebPageState): TopAppBarData? {
        val url = pageUrl(state)
        return state.appConfig?.w2nHeader?.data?.firstOrNull { entry ->
            entry != null && (entry.mapping?.any {
                (it?.type == "exact" && url == it.link) || (it?.type == "start" && it.link != null && url.startsWith(it.link))
            } == true || (entry.regex != null &&
                Pattern.compile(entry.regex, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).matcher(url).matches()))
        }
    }

    // The web view's URL, read again as the page loads
    @Composable
    private fun pageUrl(state: WebPageState): String {
        val loading = state.loadingState.value
        val progress = state.progress.value
        return remember(loading, progress) { state.webView?.url ?: state.startUrl }
    }

    private fun color(hex: String?, default: Color): Color =
        if (hex.isNullOrEmpty()) default else Color(android.graphics.Color.parseColor(hex))
}

// A section shows the content it holds
@Composable
fun PageSection.show() = content()
