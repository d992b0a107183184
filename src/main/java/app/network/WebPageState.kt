package app.network

import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.ScreenBinding
import app.client.PageWebViewClient
import app.client.WebClientConfig
import app.config.AppConfig
import app.events.ContainerAction
import app.events.ScreenEvents
import app.insets.InsetsCallback
import app.media.MediaHelper
import app.review.ReviewHelper
import app.sheets.SheetController
import app.watch.PageWatcher
import app.webview.HistoryTracker
import app.webview.ScrollTracker
import app.webview.TouchTracker
import app.webview.ZoomTracker
import app.webview2.ClientCallbacks
import app.webview2.NetworkController
import app.webview2.PermissionHelper
import com.web2native.AppAutoLaunchUtil
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import app.webview.webViewSetup
import app.window.WindowStyler
import com.web2native.R
import com.web2native.web_view.CustomWebViewContainer
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.sync.Mutex
import unnamed.ConnectionHandler

/**
 * Property initializers and init blocks run in declaration order, so each block sees only the
 * members declared above it.
 */
class WebPageState(
    val activity: MainActivity,
    val parentActivity: MainActivity,
    appConfigData: AppConfig
) {
    // --- config --------------------------------------------------------------
    val contextActivity: MainActivity = activity
    /**
     * appConfig reads this state, so replacing its value changes later reads; startUrl and
     * cacheDisabled keep the values seen at construction.
     */
    val configState = mutableStateOf(appConfigData)
    val appConfig: AppConfig?
        get() = configState.value

    // --- webview -------------------------------------------------------------
    var splashScreenTag = "splashScreen"
    var currentUrl = ""
    /**
     * Throws at construction when the config or its websiteLink is null.
     */
    var startUrl: String = appConfig?.websiteLink!!
    val webViewState = mutableStateOf<WebView?>(null)
    val webView: WebView?
        get() = webViewState.value
    val historyTracker = HistoryTracker()
    private val pageControllerLazy = lazy(PageActions(this, 0))
    val pageController: PageController
        get() = pageControllerLazy.value as PageController

    // --- flags reset by resetState() ------------------------------------------
    var ready: Boolean = true
    var active: Boolean = true
    var finished: Boolean = true
    var loading: Boolean = true

    init {
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
        lazy(PageActions(this, 1))
    }

    var splashEnabled: Boolean = true
    var refreshEnabled: Boolean = true
    var scrollEnabled: Boolean = true

    // --- request codes ---------------------------------------------------------
    val fileChooserRequestCode = 101
    val cameraRequestCode = 102
    val parentLaunchCode = 102
    val locationRequestCode = 103
    val permissionRequestCode = 200
    val notificationRequestCode = 1003

    init {
        mutableStateOf(null)
        mutableStateOf(null)
    }

    val insetsCallbackHolder = InsetsCallback(this)
    val dialogState = mutableStateOf<Any?>(null)
    val loadingState = mutableStateOf(false)
    val progress = mutableStateOf(0)
    val pendingRequests = mutableStateListOf<Any?>()
    val errorState = mutableStateOf<Any?>(null)
    val lock = Mutex()
    var firstResume: Boolean = true

    // --- system bars -----------------------------------------------------------
    init {
        // Bar colours are set here only on API 30 and up, and only when edge-to-edge is not
        // disabled.
        if (appConfig?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= 30) {
            val navigationColor = if (appConfig?.useCustomBarColors == true) {
                appConfig?.systemNavBarColor ?: "#FFFFFF"
            } else {
                // Masking with 0xffffff drops the alpha byte, giving six hex digits: 0xFF112233
                // becomes "#112233".
                String.format("#%06X", activity.getColor(R.color.system_bar_color) and 0xffffff)
            }
            val statusColor = if (appConfig?.useCustomBarColors == true) {
                appConfig?.statusBarColor ?: "#FFFFFF"
            } else {
                String.format("#%06X", activity.getColor(R.color.system_bar_color) and 0xffffff)
            }
            WindowStyler.styleWindow(navigationColor, statusColor, parentActivity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        }
    }

    val networkController: NetworkController = NetworkController(this)

    // --- container -------------------------------------------------------------
    val bridge = NativeBridge(this)
    val webViewContainer: CustomWebViewContainer? =
        LayoutInflater.from(activity).inflate(R.layout.activity_main, null)
            .findViewById<CustomWebViewContainer>(R.id.CustomWebViewContainer)

    /**
     * The container must have no parent before refreshLayout.addView below, which throws
     * IllegalStateException for a view that already has one.
     */
    init {
        if (webViewContainer?.parent != null) {
            (webViewContainer?.parent as ViewGroup).removeView(webViewContainer)
        }
        val view = WebView(activity)
        view.id = R.id.webview_main
        // Setup runs before the view joins the container and before webViewState holds it.
        webViewSetup(this, mutableStateOf(view), webViewState, activity, mutableStateOf(null), mutableStateOf(false))
        webViewContainer?.addWebView(view, false)
        // Until this line webView is null; the attach listener registered further down relies on
        // it being set here.
        webViewState.value = view
    }

    val clientCallbacks = ClientCallbacks(parentActivity, this)
    val scrollTracker = ScrollTracker()
    val clientConfig = WebClientConfig().also {
        it.screen = this
        it.activity = contextActivity
        it.pageStarted = clientCallbacks.pageStarted
        it.pageFinished = clientCallbacks.pageFinished
        it.receivedError = clientCallbacks.receivedError
        it.progressChanged = clientCallbacks.progressChanged
    }

    init {
        PageWatcher(this)
    }

    val touchTracker = TouchTracker()
    var cacheDisabled: Boolean = appConfig?.disableCaching == true

    init {
        webViewContainer?.onWebViewChanged = PageLinkHandler(this, 0)
    }

    // --- refresh layout --------------------------------------------------------
    val refreshLayout: ScrollUpAwareRefreshLayout = ScrollUpAwareRefreshLayout(activity).apply {
        id = View.generateViewId()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
    }

    init {
        refreshLayout.addView(webViewContainer)
        if (appConfig?.IN_APP_UPDATE?.data?.enable == true) {
            val callback = UpdateResultCallback(8)
            parentActivity.registerHandlers(UpdateResultHandler(1, this), callback)
        }
        // Lay the layout out at full screen size before it is attached
        val displayMetrics: DisplayMetrics = activity.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // These params replace the LinearLayout params set above.
        refreshLayout.layoutParams = ViewGroup.LayoutParams(widthPixels, heightPixels)
        refreshLayout.measure(
            View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPixels, View.MeasureSpec.EXACTLY)
        )
        // Measuring with EXACTLY gives the layout the full display size, so children have real
        // sizes before the first attach.
        refreshLayout.layout(0, 0, refreshLayout.measuredWidth, refreshLayout.measuredHeight)
    }

    val keyboardObserver = KeyboardObserver(this, activity)

    // Resolves custom header placeholders to device values: the headers that the page's loads carry
    val customHeaders: Map<String, String> get() {
        val headers = appConfig!!.customRequestHeaders
        // No configured headers, or an empty list, yields an empty map.
        return if ((headers?.size ?: 0) > 0 && headers != null) {
            headers.filter {
                // Entries whose name or value is null, empty or only whitespace are dropped.
                !it.name.isNullOrEmpty() && !it.value.isNullOrEmpty() &&
                    !it.name.isNullOrBlank() && !it.value.isNullOrBlank()
            }.associate { header ->
                val name = header.name!!
                // Each whitespace character becomes a dash: "X App Id" becomes "X-App-Id", and two
                // spaces become two dashes.
                val key = Pattern.compile("\\s").matcher(name).replaceAll("-")
                val value = header.value!!
                val deviceInfo = PageSection.getDeviceInfo(activity)
                // The value is matched as a keyword regardless of case: "Device" with model "Model
                // X 2" sends "Model_X_2".
                val resolved = when (value.lowercase(Locale.ROOT)) {
                    "language" -> deviceInfo["language"].toString()
                    "device" -> deviceInfo["model"].toString().replace(" ", "_", false)
                    "os" -> deviceInfo["osVersion"].toString()
                    "appid" -> deviceInfo["appId"].toString()
                    "version" -> deviceInfo["appVersion"].toString()
                    "platform" -> "android"
                    else -> ""
                }
                // Unknown keywords, and keywords that resolve blank, send the configured value as
                // written. When two names map to the same key, the later header wins.
                key to (if (!resolved.isBlank()) resolved else value)
            }
        } else emptyMap()
    }

    // --- state set from outside --------------------------------------------------
    var autoLaunchUtil: AppAutoLaunchUtil? = null
    var connectHandlerUtil: OrufyConnectHandlerUtil? = null
    var pendingMessage: Message? = null
    var savedInstanceState: Bundle? = null
    var savedUrl: String? = null
    var savedTitle: String? = null
    var currentTitle: String? = null
    var downloadUrl: String? = null
    var pendingScript: String? = null
    var hasPermission: Boolean? = null
    var pageFinished: Boolean = false
    var isFullScreen: Boolean = false
    var isRefreshing: Boolean = false
    var errorRetryCount: Int = 0
    var navController: NavHostController? = null
    val dialogHandler = DialogHandler()
    val auxiliaryState = mutableStateOf<Any?>(null)
    var inAppPurchaseUtil: Any? = null

    var leftContainer: FrameLayout? = null
    var rightContainer: FrameLayout? = null
    var topLayout: RelativeLayout? = null
    var bottomLayout: RelativeLayout? = null

    var connectionHandler: ConnectionHandler? = null
    var permissionHelper: PermissionHelper? = null
    var mainSheet: SheetController? = null
    var secondarySheet: SheetController? = null
    var chromeClient: WebChromeHandler? = null
    var webViewClient: PageWebViewClient? = null
    var pageActions: PageActions? = null
    var configBinding: ScreenBinding? = null
    var insetsBinding: ScreenBinding? = null
    var keyboardBinding: ScreenBinding? = null
    var keyboardEffect: PageEffect? = null
    var navigationEffect: PageEffect? = null
    var insetsEffect: PageEffect? = null
    var mediaHelper: MediaHelper? = null
    var reviewHelper: ReviewHelper? = null
    var screenEvents: ScreenEvents? = null
    var zoomTracker: ZoomTracker? = null

    var headerSection: PageSection? = null
    var footerSection: PageSection? = null
    var menuSection: PageSection? = null
    var drawerSection: PageSection? = null
    var toolbarSection: PageSection? = null
    var tabSection: PageSection? = null
    var bannerSection: PageSection? = null
    var dialogSection: PageSection? = null
    var popupSection: PageSection? = null
    var overlaySection: PageSection? = null
    var sheetSection: PageSection? = null
    var searchSection: PageSection? = null
    var shareSection: PageSection? = null
    var downloadSection: PageSection? = null
    var uploadSection: PageSection? = null
    var cameraSection: PageSection? = null
    var gallerySection: PageSection? = null
    var locationSection: PageSection? = null
    var notificationSection: PageSection? = null
    var permissionSection: PageSection? = null
    var settingsSection: PageSection? = null
    var splashSection: PageSection? = null
    var loadingSection: PageSection? = null
    var errorSection: PageSection? = null
    var offlineSection: PageSection? = null
    var mainSection: PageSection? = null

    /**
     * Sets the four flags back to true, empties pendingRequests and cancels messages 99 and 100;
     * without screenEvents no messages are cancelled.
     */
    fun resetState() {
        loading = true
        ready = true
        active = true
        finished = true
        if (!pendingRequests.isEmpty()) {
            pendingRequests.clear()
        }
        val events = screenEvents
        if (events != null) {
            val registry = events.registry
            registry.removeMessages(99)
            registry.removeMessages(100)
        }
    }

    // Slides the top web view out and brings the previous one back
    fun popWebView() {
        val container = webViewContainer
        if (container != null) {
            val webViews = container.webViews
            // With one web view or none, nothing happens.
            if (webViews.size > 1) {
                val removed = webViews.removeAt(webViews.lastIndex)
                val previous = webViews.last()
                // The previous view starts one container width to the left and slides to 0 while
                // the removed view slides one width right, both over 300 ms.
                previous.translationX = -container.width.toFloat()
                // Index 0 draws the previous view beneath the outgoing one.
                container.addView(previous, 0)
                removed.animate().translationX(container.width.toFloat()).setDuration(300L)
                    .setInterpolator(DecelerateInterpolator()).withEndAction(ContainerAction(container, removed, 0)).start()
                previous.animate().translationX(0f).setDuration(300L).setInterpolator(DecelerateInterpolator())
                    .start()
                // currentWebView and the listener switch at once, before the animation ends.
                container.currentWebView = previous
                container.onWebViewChanged?.invoke(previous)
            }
        }
    }

    // --- splash ---
    // Completed when the splash ends; ShowMainScreenJob waits for it
    val readySignal = kotlinx.coroutines.CompletableDeferred<Boolean>()
    // A route to open instead of replacing the splash, when one is pending
    var pendingNavigation: String? = null
    // The page's load progress for observers (the splash's progress-based end)
    val progressSource: ProgressSource? = ProgressSource()
    // The activity's configuration changes (the splash colours the bars again on them)
    val configuration = androidx.lifecycle.MutableLiveData<android.content.res.Configuration>()
    // Whether the web view is placed on the screen (attached to the window)
    val isPlaced = kotlinx.coroutines.flow.MutableStateFlow(false)

    init {
        // Every activity configuration change is republished to the LiveData.
        activity.addOnConfigurationChangedListener { configuration.value = it }
        // isPlaced follows the web view's window attachment; it stays false until the first
        // attach.
        webView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                isPlaced.value = true
            }

            override fun onViewDetachedFromWindow(view: View) {
                isPlaced.value = false
            }
        })
    }

    // --- screen ---
    // Sections the web page screen shows when something fills them
    var actionSection: PageSection? = null
    var noticeSection: PageSection? = null
    var topLayerSection: PageSection? = null
    // Whether the page's pop-up (popupSection) shows
    val popupController = PopupController()
    // Whether the bottom navigation shows: ActionHandler kind 1 hides it on pages that no item maps
    val footer = mutableStateOf(true)
    // Whether the bottom navigation follows the page's URL
    var footerFollowsUrl: Boolean = true

    // --- file chooser ---
    // A page's file input: its callback, the "Choose an action" sheet's open flag, the capture launchers
    val fileChooser = app.webview.FileChooser(activity)

    // --- intents ---
    // Set when an intent's URL is loaded as a deep link (handleIntent)
    var deepLinkHandled: Boolean = false
    // The SendBird chat's view while it shows; the code holds no SendBird chat, so nothing sets it
    var chatView: Any? = null

    // --- JS bridge ---
    // The status-bar colour the page asked for ("#RRGGBB"; JsCommandRunnable kind 7)
    val statusBarColor = mutableStateOf<String?>(null)
    // The page's callback handler (JsCommandRunnable kind 8)
    var callbackHandler: Any? = null
    // Read by BridgeTask's kinds; nothing in the app creates or shows these yet
    var pageEffects: PageEffect? = null
    var pageEffect: PageEffect? = null
    var overlayVisible: Boolean = false
    var overlayView: View? = null
    var overlayBackdrop: View? = null
    var loadingView: View? = null
    var loadingBackdrop: View? = null
    var toggleHolder: app.toggle.ToggleHolder? = null
    var toggleRequested: Boolean = false
    val menu = MenuState()
    // The window's insets controller (API 30+; InsetsLambda)
    val insetsController: android.view.WindowInsetsController?
        get() = activity.window.insetsController

    // Phone or tablet, portrait or landscape, by the splash's rule
    fun deviceType(): app.ui.ScreenType {
        val configuration = activity.resources.configuration
        val isPortrait = configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
        // The smallest width does not change with rotation, so a device is a tablet in both
        // orientations: 411 dp is a phone, 600 dp a tablet.
        val isTablet = configuration.smallestScreenWidthDp >= 600
        return when {
            isTablet && isPortrait -> app.ui.ScreenType.TabletPortrait
            isTablet -> app.ui.ScreenType.TabletLandscape
            isPortrait -> app.ui.ScreenType.PhonePortrait
            else -> app.ui.ScreenType.PhoneLandscape
        }
    }

    // --- update sheet ---
    // Whether the over-the-air update sheet shows: set once per start, when the main screen first shows,
    // as the config turns the sheet on; the later button, a dismiss and the restart clear it
    val updateSheetActive by lazy { mutableStateOf(appConfig?.OVER_THE_AIR_UPDATE?.data?.enable == true) }

    // --- ads ---
    // The ads placed by URL (DispatchLambda kind 2, run on each page-progress value)
    val adManager: app.ads.AdManager? = app.ads.AdManager(this)
    // Where a banner ad and a full-screen ad's overlay go (nothing places them yet); kind 2 empties them per page
    var bannerContainer: FrameLayout? = null
    var overlayContainer: FrameLayout? = null

    // --- connect ---
    // The connect chat widget's wrapper, when the config turns it on
    init {
        // connectHandlerUtil's own initializer ran earlier, so this assignment is not overwritten;
        // with the widget off it stays null.
        if (appConfig?.connectData?.data?.enable == true) connectHandlerUtil = OrufyConnectHandlerUtil(this)
    }

    // --- bars and keyboard ---
    // The status bar's inset in px (homeScreen sets it; ScrollValueCallback adds it to the focused field's bottom)
    val statusBar = StatusBarInset()
    /**
     * Reads 0 until the height is set.
     */
    class StatusBarInset { val height = androidx.compose.runtime.mutableIntStateOf(0) }
}
