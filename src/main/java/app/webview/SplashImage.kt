package app.webview

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.network.WebPageState

/**
 * The splash's logo or image: the drawable or mipmap [resId], drawn in [modifier]'s bounds.
 */
@Composable
fun SplashImage(pageState: WebPageState, resId: Int, modifier: Modifier) {
    Image(
        painter = painterResource(resId),
        contentDescription = pageState.appConfig?.appName,
        modifier = modifier
    )
}
