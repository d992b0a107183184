/*
 * Returns a block that, once launched in a coroutine scope, animates the pager to the given page.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * An offset fraction of zero stops the page exactly at its start, not partway to a neighbour.
 */
internal fun ScrollToPageSuspend(state: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    state.animateScrollToPage(page, 0.0f)
}
