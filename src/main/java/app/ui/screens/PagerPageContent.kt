/*
 * Pulls one page's items, enabled flag and index, plus the shared button info, from the onboarding
 * config and passes them to OnboardingPage.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.config.OnboardingData
import app.network.WebPageState
import app.ui.components.OnboardingPage

@Composable
internal fun PagerScope.PagerPageContent(
    state: WebPageState,
    onAction: (String) -> Unit,
    onboardingState: MutableState<OnboardingData?>,
    pageIndex: Int
) {
    // A missing config, page list, page or item collection gives an empty list.
    val listItems = onboardingState.value?.pages?.get(pageIndex)?.items?.toList() ?: emptyList()
    // A page is enabled only when its flag is explicitly true; null counts as false.
    val enabled = onboardingState.value?.pages?.get(pageIndex)?.enabled == true
    val buttonInfo = onboardingState.value?.buttonInfo
    val index = onboardingState.value?.pages?.get(pageIndex)?.index

    OnboardingPage(
        state,
        listItems,
        enabled,
        buttonInfo,
        onAction,
        index
    )
}
