/*
 * Lays out the full-screen onboarding screen. The background and bar color come from the
 * onboarding config, defaulting to white. A horizontal pager fills the remaining height with one
 * PagerPageContent per page. Below it come an optional page indicator and an optional item row,
 * each shown only when the config provides it. Taps on the indicator launch a scroll on the given
 * coroutine scope, and back handling targets screenState.
 */
package app.ui.screens

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import app.config.OnboardingData
import app.network.WebPageState
import app.ui.ApplyBarColor
import app.ui.components.OnboardingItems
import app.ui.components.PagerIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun OnboardingContent(
    state: WebPageState,
    onboardingState: MutableState<OnboardingData?>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onAction: (String) -> Unit,
    currentPage: IntState,
    screenState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(ComposeColor(Color.parseColor(onboardingState.value?.color ?: "#FFFFFF")))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ApplyBarColor(color = onboardingState.value?.color ?: "#FFFFFF")

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize().weight(1f)
        ) { page ->
            PagerPageContent(state, onAction, onboardingState, page)
        }

        val indicator = onboardingState.value?.indicator
        if (indicator != null) {
            // The highlighted position comes from the passed currentPage, not read from pagerState
            // here.
            val position = currentPage.intValue
            val activeColor = onboardingState.value?.indicator?.activeColor
            val inactiveColor = onboardingState.value?.indicator?.inactiveColor
            // When the indicator type is missing, it is drawn as "circle".
            val type = onboardingState.value?.indicator?.type ?: "circle"
            // Keying remember on the scope and pager keeps the same click lambda across
            // recompositions until either one changes.
            val onPageClick: (Int) -> Unit = remember(coroutineScope, pagerState) {
                { target -> coroutineScope.launch(block = ScrollToPageSuspend(pagerState, target)) }
            }
            PagerIndicator(position, pagerState, activeColor, inactiveColor, type, onPageClick)
        }

        val items = onboardingState.value?.items
        if (items != null) {
            OnboardingItems(items, true, onAction)
        }
    }

    val onBack: () -> Unit = remember(state) { { screenState.value = false } }
    // The handler is registered with enabled set to false, so it does not intercept back presses.
    BackHandler(false, onBack)
}
