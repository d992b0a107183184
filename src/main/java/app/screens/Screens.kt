package app.screens

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.network.WebPageState
import app.ui.screens.OnboardingBarColors
import app.ui.screens.OnboardingContent
import com.web2native.MainActivity

// The screens that NavGraphLambda's routes show
object Screens {
    /**
     * The onboarding route (NavGraphLambda kind 4 shows it): the config's onboarding
     * pages in a pager, the system bars in its colour; what a page hands on goes to [onAction]
     * (PageLinkHandler kind 10).
     */
    @Composable
    fun onboardingScreen(state: WebPageState, activity: MainActivity, onAction: (Any?) -> Any?) {
        val onboardingState = remember { mutableStateOf(state.appConfig?.ONBOARDING_SCREEN?.data) }
        val pagerState = rememberPagerState { onboardingState.value?.pages?.size ?: 0 }
        val coroutineScope = rememberCoroutineScope()
        val currentPage = remember { mutableIntStateOf(0) }
        val screenState = remember { mutableStateOf(true) }
        LaunchedEffect(pagerState.currentPage) { currentPage.intValue = pagerState.currentPage }
        LaunchedEffect(Unit, block = OnboardingBarColors(state, activity, onboardingState))
        OnboardingContent(state, onboardingState, pagerState, coroutineScope, { onAction(it) }, currentPage, screenState)
    }
}
