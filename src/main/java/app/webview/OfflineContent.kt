/*
 * Draws the offline screen as one centered column: a status-bar strip, the first page's sections,
 * the item's action-button links, and a download-screen link when the download manager settings
 * allow it. The download settings from state.appConfig decide both whether that extra link appears
 * and how much padding sits under the action links, so the two blocks stay in step. Link taps go
 * to onPageNavigated, except the download link, which opens the download screen.
 */
package app.webview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.config.NoInternetData
import app.config.LinkItem
import app.links.LinkItemList
import app.network.WebPageState

/**
 * Renders the item's sections and links, plus an optional download-screen link.
 *
 * @param item              Item with background color, sections and links
 * @param state             The page state
 * @param isTablet          isTablet flag
 * @param onPageNavigated   Link selection callback
 * @param exitPending       Set by a first back press where the config asks for a second (allowDoubleBack)
 */
@Composable
fun OfflineContent(
    item: NoInternetData,
    state: WebPageState,
    isTablet: Boolean,
    onPageNavigated: (LinkItem) -> Unit,
    exitPending: MutableState<Any?>
) {
    // The background falls back to transparent when bgColor cannot be parsed, and
    // systemBarsPadding keeps the content clear of the status and navigation bars.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(parseColorOrDefault(item.bgColor, Color.Transparent))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StatusBarBackground(color = item.bgColor!!)
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
            // Only the first page is used; with no pages the list is empty and selected is null.
            SectionList(
                entries = item.pages?.firstOrNull()?.elements?.toList() ?: emptyList(),
                selected = item.pages?.firstOrNull()?.topMarginPercent
            )
        }

        // Leave room below the links unless the download-screen button is shown
        val listBottomPadding = if (state.appConfig?.DOWNLOAD_MANAGER?.data?.showOfflineOnNoInternetScreen == true) 0 else 50
        // Padding is 50dp when the download link is hidden and 0dp when it follows, since that
        // link adds its own bottom padding.
        Box(modifier = Modifier.padding(bottom = listBottomPadding.dp)) {
            val items = item.actionButtons?.map { LinkItem(it) }
            // A null actionButtons draws no list, while an empty one still draws an empty list.
            if (items != null) {
                LinkItemList(items = items, onItemClick = onPageNavigated)
            }
        }

        val downloadScreen = state.appConfig?.DOWNLOAD_MANAGER?.data
        // The link needs three things: settings present, showOfflineOnNoInternetScreen set, and
        // enable true.
        if (downloadScreen != null && downloadScreen.showOfflineOnNoInternetScreen
            && state.appConfig?.DOWNLOAD_MANAGER?.data?.enable == true) {
            val settings = state.appConfig?.DOWNLOAD_MANAGER?.data
            // Border width is clamped to 0..15 (20 becomes 15) and corner percent to 0..100; the
            // URL query carries the title and title bar colors.
            val downloadLink = LinkItem(
                settings?.borderColor,
                (settings?.borderWidth ?: 0).coerceIn(0, 15),
                settings?.downloadButtonText,
                (settings?.roundedCornerPercent ?: 0).coerceIn(0, 100),
                settings?.btnBgColor,
                settings?.textColor,
                "w2n://download-screen?title=${settings?.title}&titleBarBgColor=${settings?.titleBarBgColor}&titleBarContentColor=${settings?.titleBarContentColor}"
            )
            // The bottom gap is 50dp on tablets and 25dp otherwise.
            Box(modifier = Modifier.padding(bottom = (if (isTablet) 50 else 25).dp)) {
                // The handler ignores the tapped item and always opens downloadLink; it is rebuilt
                // only when downloadLink or state changes.
                val onDownloadClick = remember(downloadLink, state) {
                    { _: LinkItem -> openDownloadScreen(downloadLink, state) }
                }
                LinkItemList(items = listOf(downloadLink), onItemClick = onDownloadClick)
            }
        }
    }

    val onBack = remember(state) { { exitApp(state, exitPending) } }
    BackHandler(enabled = false, onBack = onBack)
}
