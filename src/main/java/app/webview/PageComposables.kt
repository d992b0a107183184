@file:OptIn(ExperimentalMaterial3Api::class)

package app.webview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ads.ProgressListener
import app.config.NoInternetData
import app.lambda.DispatchLambda
import app.network.DispatchRunnable
import app.network.PageLinkHandler
import app.network.SplashScreenContent
import app.network.WebPageState
import app.sheet.ActionSheetController
import app.window.WindowStyler
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The screens' shared composables and state: the splash route, its end and the move to the main screen;
 * the main route.
 */
object PageComposables {

    // The splash still waits for its end (the timer or the page progress)
    var splashPending: Boolean = true

    // Set when the splash content has left the screen
    var ready: Boolean = false

    /**
     * The splash route: the splash content, replaced by the main screen once the splash ends.
     */
    @Composable
    fun splashScreen(state: WebPageState) {
        SplashScreenContent(state)

        LaunchedEffect(Unit) {
            ShowMainScreenJob(state, state.activity)
        }
    }

    /**
     * The main route: the web page screen in a Scaffold, with pull to refresh as the config sets it.
     */
    @Composable
    fun homeScreen(state: WebPageState) {
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // The keyboard's height in dp: over 50 the page makes room for it and the bottom bars give way
        val keyboardHeight = with(density) { WindowInsets.ime.getBottom(density).toDp().value }
        val isTablet = configuration.smallestScreenWidthDp >= 600
        val topInset = remember { Ref.FloatRef() }
        val config = state.appConfig
        val viewType = remember(config) { mutableStateOf(config?.navigationLoader?.type) }
        val hasError = remember { derivedStateOf { state.errorState.value != null } }
        val showToolbar = remember(config) { mutableStateOf(config?.enableFullScreen != true) }
        val topBarHeight = remember { mutableStateOf<Int?>(null) }
        val refreshEnabled = remember(config) { mutableStateOf(config?.pullToRefresh == true) }
        val context = LocalContext.current

        LaunchedEffect(refreshEnabled.value) {
            (SwipeRefreshEnabledJob(state, refreshEnabled, null) as suspend CoroutineScope.() -> Unit)()
        }
        // Each page the web view reaches may turn pull to refresh off; a loaded page (progress 100) gets the media
        // hook and the ads placed for its URL
        LaunchedEffect(state.progress.value) {
            (UrlRefreshJob(state, null) as suspend CoroutineScope.() -> Unit)()
            PageLinkHandler(state, 8)(state.progress.value)
            DispatchLambda(2, ProgressListener(state))(state.progress.value)
        }
        // Back goes back in the web view while it can (NavigationAction 3), else leaves the app (4)
        val exitPending = remember { mutableStateOf<Any?>(false) }
        BackHandler {
            if (state.webView?.canGoBack() == true) {
                @Suppress("UNCHECKED_CAST")
                NavigationAction(state.webViewState as MutableState<Any?>, state)()
            } else NavigationAction(state, exitPending, 4)()
        }
        // The config's bar colours once the main route shows; on each keyboard height (KeyboardVisibilityListener)
        // the focused field is scrolled clear of the keyboard, unless the height is the navigation bar's
        LaunchedEffect(Unit) { statusBarSetup(state) }
        val keyboardPx = state.dialogHandler.keyboardHeight.collectAsState()
        val statusBarPx = WindowInsets.statusBars.getTop(density)
        val navigationBarPx = WindowInsets.navigationBars.getBottom(density)
        LaunchedEffect(keyboardPx.value) {
            state.statusBar.height.intValue = statusBarPx
            val job = FocusScrollJob(state, mutableStateOf(keyboardPx.value), mutableIntStateOf(navigationBarPx), null)
            (job as suspend CoroutineScope.() -> Unit)()
        }
        updateSheet(state)
        Scaffold { innerPadding ->
            val screen = WebPageScreen(
                topInset, keyboardHeight, isTablet, state, 0f, state.dialogHandler.isOverlayShown, context,
                state.webViewState, false, 0f, viewType, state.progress, state.loadingState, hasError, showToolbar,
                Modifier, configuration, topBarHeight, state.footer,
            )
            screen(innerPadding)
        }
        // The page's status-bar colour (the bridge's setStatusBarColor) over the screen in the status bar's place: from
        // API 35 the window draws no bar colour of its own
        state.statusBarColor.value?.let { StatusBarBackground(it) }
        // The config's floating buttons, each on the pages its regex matches; a click opens its URL (DispatchRunnable 2)
        val pageUrl = remember(state.loadingState.value, state.progress.value) { state.webView?.url ?: state.startUrl }
        config?.floatingButton?.data?.filter {
            it.regex == null || Pattern.compile(it.regex, Pattern.CASE_INSENSITIVE).matcher(pageUrl).matches()
        }?.forEach { button ->
            val position = button.position.orEmpty().lowercase()
            val alignment = if (position.contains("left")) Alignment.BottomStart else Alignment.BottomEnd
            // above the bottom navigation (55dp) while it shows
            val bottom = if (state.footer.value && config.bottomNavigation != null) 55.dp else 0.dp
            Box(Modifier.fillMaxSize().padding(bottom = bottom).padding(16.dp), contentAlignment = alignment) {
                FloatingActionButton(
                    onClick = { DispatchRunnable(2, button, state)() },
                    containerColor = button.bgColor?.let { Color(android.graphics.Color.parseColor(it)) }
                        ?: FloatingActionButtonDefaults.containerColor,
                ) { Icon(Icons.Default.Add, button.url) }
            }
        }
        // The "Choose an action" sheet while a page's file input waits (WebChromeHandler.onShowFileChooser)
        if (state.fileChooser.open.value) {
            val sheetState = rememberModalBottomSheetState()
            val scope = rememberCoroutineScope()
            val controller = remember { ActionSheetController() }
            val options = remember { List(3) { mutableStateOf(true) } } // image, video, audio
            val open = state.fileChooser.open
            LaunchedEffect(sheetState) { ShowSheetJob(sheetState) }
            val dismiss = ChooseDismissHandler(state, scope, controller, open, options[1], options[0], sheetState)
            ModalBottomSheet(onDismissRequest = dismiss, sheetState = sheetState) {
                ChooseActionSheet(options[0], controller, state, scope, sheetState, open, options[1], options[2])(this)
            }
        }
    }

    // Ends the splash: the ready signal lets ShowMainScreenJob go on
    fun dismissSplash(state: WebPageState) {
        state.readySignal.complete(true)
    }

    // Replaces the splash with the main screen, or with the onboarding first when the config has one
    fun showMainScreen(state: WebPageState) {
        val route = if (state.appConfig?.ONBOARDING_SCREEN?.data != null) "onboardingScreen" else "mainScreen"
        state.navController?.navigate(route) {
            popUpTo("splashScreen") { inclusive = true }
        }
    }

    // Colours the status and navigation bars through the window flags
    fun applyBars(state: WebPageState, statusBarColor: String, navBarColor: String, darkIcons: Boolean) {
        WindowStyler.styleWindowTransparent(state.activity, statusBarColor, navBarColor, darkIcons)
    }

    fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    // The "Choose an action" sheet's buttons
    val imageButtonContent: @Composable () -> Unit = { Icon(Icons.Default.AccountBox, "Image") }
    val videoButtonContent: @Composable () -> Unit = { Icon(Icons.Default.PlayArrow, "Video") }
    val audioButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Call, "Audio") }
    val cancelButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Close, "Cancel") }

    /**
     * The no-internet route: the offline screen of the config's noInternetData, its bars in its colour; a
     * button hands its URL to [onRetry], back goes to the network controller.
     */
    @Composable
    fun noInternetScreen(state: WebPageState, data: NoInternetData, onRetry: (Any?) -> Any?) {
        val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
        val exitPending = remember { mutableStateOf<Any?>(false) }
        LaunchedEffect(data) { state.noInternetBarSetup(data) }
        OfflineContent(data, state, isTablet, { onRetry(it.url) }, exitPending)
        BackHandler { state.networkController.handleBack() }
    }

    // Colours the status bar in the colour the page asked for (state.statusBarColor); the navigation bar keeps its own
    fun applyStatusBarColor(state: WebPageState) {
        val color = state.statusBarColor.value ?: return
        val navBarColor = String.format("#%06X", state.activity.window.navigationBarColor and 0xffffff)
        applyBars(state, color, navBarColor, true)
    }

    /**
     * The over-the-air update sheet, while the page state's updateSheetActive holds; dismissing it clears that.
     */
    @Composable
    fun updateSheet(state: WebPageState) {
        val updateInfo = state.appConfig?.OVER_THE_AIR_UPDATE?.data
        if (state.updateSheetActive.value && updateInfo != null) {
            val accent = updateInfo.accentColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Unspecified
            ModalBottomSheet(onDismissRequest = { state.updateSheetActive.value = false }) {
                UpdateSheetLambda(accent, updateInfo, state, state.activity)()
            }
        }
    }
}
