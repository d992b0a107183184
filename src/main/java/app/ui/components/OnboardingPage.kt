package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.config.ButtonInfo
import app.config.Element
import app.network.WebPageState
import app.ui.screens.CardButtonContent

/**
 * An onboarding page ([index] in the config): its items and, on a page where the button is [enabled], the
 * onboarding's button, which hands [onAction] the website's link (the page to open after the onboarding).
 */
@Composable
fun OnboardingPage(
    state: WebPageState,
    items: List<Element?>,
    enabled: Boolean,
    buttonInfo: ButtonInfo?,
    onAction: (String) -> Unit,
    index: Int?,
) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        OnboardingItems(items, true, onAction)
        if (enabled && buttonInfo != null) {
            Column(Modifier.fillMaxWidth().clickable { onAction(state.appConfig?.websiteLink!!) }) {
                CardButtonContent(24f, 12f, buttonInfo)
            }
        }
    }
}
