/*
 * Renders the splash screen: a solid or gradient background from the splash config, and, while the
 * page state's isPlaced flag is false, the configured content (animation, logo, bundled image or
 * video) with optional brand text. SplashScreenContent starts its effects (timeout, video, color
 * setup, window flags, window callback), passing them the shared WebPageState, the gradient flag
 * and the color string it computes. parseGradient turns a CSS-like gradient string into a
 * ParsedGradient, and buildBrush turns that into a Compose Brush. Both fall back to null or a
 * transparent brush instead of throwing. After isPlaced turns true the Box is no longer composed,
 * but the effects stay active.
 */
package app.network

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ScreenType
import app.webview.colorSetupCoroutine
import app.webview.GradientType
import app.webview.ParsedGradient
import app.webview.SplashAnimation
import app.webview.WindowCallback
import app.webview.SplashTimeoutJob
import app.webview.SplashImage
import app.webview.SplashVideoEffect
import app.webview.SplashVideoPlayer
import app.webview.windowFlagsCoroutine
import app.webview.linearGradientForAngle
import com.web2native.R

/**
 * Content Composable for splash screen rendering.
 *
 * Draws the splash background (solid color or parsed gradient) and, while the page
 * is not placed yet, the configured splash content (animation, logo, image or video)
 * with an optional text.
 *
 * @param pageState Shared page state for accessing configuration and state holders
 */
@Composable
fun SplashScreenContent(
    pageState: WebPageState,
) {

    // appConfig must be set before this composable runs; `!!` throws a NullPointerException
    // otherwise.
    val config = pageState.appConfig!!

    // State to hold background color
    val backgroundColor = remember { mutableStateOf(Color.White) }

    // Detect screen type at render time
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // A smallest width of 600dp or more counts as a tablet; for example, 411dp is a phone whatever
    // the orientation.
    val isTablet = configuration.smallestScreenWidthDp >= 600

    // Determine screen type
    val screenType = when {
        isTablet && isPortrait -> ScreenType.TabletPortrait
        isTablet && !isPortrait -> ScreenType.TabletLandscape
        !isTablet && isPortrait -> ScreenType.PhonePortrait
        else -> ScreenType.PhoneLandscape
    }

    val splashConfig = config.splash

    val backgroundHex = splashConfig?.backgroundColor

    // The constant key starts this once when the composable enters composition; recompositions do
    // not restart it.
    LaunchedEffect(true) {
        SplashTimeoutJob(pageState)
    }

    // Set background color if it's valid.
    val colorHex = backgroundHex ?: "#FFFFFF"
    // parseColor throws on formats it does not accept, such as "#FFF", and the background then
    // falls back to white.
    val parsedColor = try {
        Color(android.graphics.Color.parseColor(colorHex))
    } catch (e: Exception) {
        Color.White
    }
    // This is reassigned on every recomposition from the current config value.
    backgroundColor.value = parsedColor

    // Recomputed only when the gradient string changes; both showGradient and a non-blank gradient
    // are required.
    val hasValidGradient = remember(splashConfig?.gradient) {
        splashConfig?.showGradient == true && !splashConfig.gradient.isNullOrBlank()
    }

    val context = LocalContext.current

    // Formats the ARGB int as eight hex digits; for example, opaque white gives "#FFFFFFFF".
    val colorString = String.format("#%08X", backgroundColor.value.toArgb())

    val isPlacedState = pageState.isPlaced.collectAsState()

    // Restarts each time isPlaced changes. The State object itself is passed so the effect can
    // read later values.
    LaunchedEffect(isPlacedState.value) {
        SplashVideoEffect(pageState, isPlacedState)
    }

    LaunchedEffect(true) {
        colorSetupCoroutine(pageState, hasValidGradient, colorString)
    }

    LaunchedEffect(Unit) {
        windowFlagsCoroutine(hasValidGradient, pageState)
    }

    // Uses the same condition as hasValidGradient, read directly from appConfig.
    val backgroundModifier: Modifier =
        if (pageState.appConfig?.splash?.showGradient == true &&
            !pageState.appConfig?.splash?.gradient.isNullOrBlank()
        ) {
            val gradientInfo = remember(pageState.appConfig?.splash?.gradient) {
                // The branch condition guarantees a non-blank string here. parseGradient may still
                // return null, and buildBrush then yields a transparent brush.
                parseGradient(pageState.appConfig?.splash?.gradient!!)
            }

            val brush = remember(gradientInfo) { buildBrush(gradientInfo) }

            Modifier.background(brush)
        } else {
            Modifier.background(
                color = backgroundColor.value,
                shape = RectangleShape
            )
        }

    // Once the page is placed, this composable draws nothing.
    if (!isPlacedState.value) {
        Box(
            modifier = Modifier.fillMaxSize().then(backgroundModifier),
            contentAlignment = Alignment.Center
        ) {
            val splash = pageState.appConfig?.splash

            // Text is drawn only for splash types without their own full content
            val showText = splash != null && splash.showBrandName == true &&
                !splash.text.isNullOrBlank() &&
                splash.customizationType != "MP4" &&
                splash.customizationType != "DEFAULT" &&
                splash.customizationType != "WITH_ANIMATION"

            // A missing or unparsable brandNameColor gives Color.Unspecified, which leaves Text to
            // its default color.
            val textColor = try {
                Color(android.graphics.Color.parseColor(splash?.brandNameColor))
            } catch (e: Exception) {
                Color.Unspecified
            }

            // TOP and BOTTOM text is pinned to the Box edges. CENTER or a missing position is
            // drawn below the content in the Column instead.
            if (showText && splash?.brandTextPosition == "TOP") {
                Text(
                    text = splash?.text!!,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(start = 10.dp, top = 40.dp, end = 10.dp, bottom = 40.dp),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }

            if (showText && splash?.brandTextPosition == "BOTTOM") {
                Text(
                    text = splash?.text!!,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 10.dp, end = 10.dp, bottom = 40.dp),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // getIdentifier returns 0 when no drawable named splashimg exists; only the
                // DEFAULT branch uses this value.
                val identifier = pageState.activity.resources
                    .getIdentifier("splashimg", "drawable", pageState.activity.packageName)

                when (splash?.customizationType) {
                    "WITH_ANIMATION" -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            SplashAnimation(pageState)
                        }
                    }

                    "WITH_LOGO" -> {
                        // Both dimensions must be set to size the logo; otherwise it gets a 200dp
                        // square.
                        val logoWidth = splashConfig?.splashIconWidth
                        val logoHeight = splashConfig?.splashIconHeight
                        val logoModifier = if (logoWidth != null && logoHeight != null) {
                            Modifier.size(logoWidth.toFloat().dp, logoHeight.toFloat().dp)
                        } else {
                            Modifier.size(200.dp)
                        }
                        // useAppIconForSplash true selects the launcher mipmap; false or null
                        // selects splash_logo.
                        SplashImage(
                            pageState,
                            if (splash?.useAppIconForSplash != true) R.drawable.splash_logo else R.mipmap.ic_launcher,
                            logoModifier
                        )
                    }

                    "DEFAULT" -> {
                        SplashImage(pageState, identifier, Modifier.fillMaxSize())
                    }

                    "MP4" -> {
                        val isTabletScreen = screenType is ScreenType.TabletPortrait ||
                            screenType is ScreenType.TabletLandscape

                        // Tablets prefer a dedicated video asset when it is bundled
                        val videoName = when (screenType) {
                            is ScreenType.TabletPortrait, is ScreenType.TabletLandscape -> {
                                try {
                                    // assets.list("") lists the asset root. A failure here falls
                                    // back to the phone video.
                                    if (context.assets.list("")?.contains("splash_video_tab.mp4") == true) {
                                        "splash_video_tab.mp4"
                                    } else {
                                        "splash_video.mp4"
                                    }
                                } catch (e: Exception) {
                                    "splash_video.mp4"
                                }
                            }

                            is ScreenType.PhonePortrait, is ScreenType.PhoneLandscape -> "splash_video.mp4"
                        }

                        // Checks the asset list again, separately from videoName, to choose the
                        // aspect ratio.
                        val hasTabletVideo = isTabletScreen && try {
                            context.assets.list("")?.contains("splash_video_tab.mp4") == true
                        } catch (e: Exception) {
                            false
                        }

                        // The ratio is 4/3 for a tablet with its own video; otherwise it is
                        // 0.5625, which is 9/16.
                        SplashVideoPlayer(
                            videoName,
                            pageState,
                            if (isTabletScreen && hasTabletVideo) 4f / 3f else 0.5625f
                        )
                    }

                    else -> {}
                }

                // A null position is treated as CENTER; the 16dp Spacer separates the text from
                // the content above.
                if (showText && (splash?.brandTextPosition == "CENTER" || splash?.brandTextPosition == null)) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = splash?.text!!,
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    // The block's last expression must be a DisposableEffectResult, so WindowCallback supplies the
    // onDispose result.
    DisposableEffect(Unit) {
        WindowCallback(hasValidGradient, pageState)
    }
}

/**
 * Parses a CSS-like "linear-gradient(...)" or "radial-gradient(...)" value.
 * Returns null when the value can't be used.
 */
internal fun parseGradient(value: String): ParsedGradient? {
    if (value.isBlank()) return null
    return try {
        // The pattern must match the whole trimmed value, e.g. "linear-gradient(90deg, #FF0000 0%,
        // #0000FF 100%)" gives type "linear" and body "90deg, #FF0000 0%, #0000FF 100%".
        val match = Regex("^(linear|radial)-gradient\\((.*)\\)$").find(value.trim()) ?: return null
        val type = if (match.groupValues[1].lowercase() == "linear") GradientType.LINEAR else GradientType.RADIAL
        // Splits the example into ["90deg", "#FF0000 0%", "#0000FF 100%"].
        val parts = match.groupValues[2].split(",").map { it.trim() }
        // The first part is always taken as the direction, so at least one stop part must follow
        // it.
        if (parts.size < 2) return null
        val direction = parts[0]
        val stops = ArrayList<Pair<Float, Color>>()
        for (i in 1 until parts.size) {
            try {
                val tokens = parts[i].split(Regex("\\s+"))
                // A stop without a position token is skipped.
                if (tokens.size < 2) continue
                var stopColor = tokens[0]
                val position = tokens[1]
                // A 9-character color is read as #RRGGBBAA and reordered, e.g. "#FF000080" becomes
                // "#80FF0000".
                if (stopColor.startsWith("#") && stopColor.length == 9) {
                    // #RRGGBBAA to Android's #AARRGGBB
                    stopColor = "#" + stopColor.substring(7, 9) + stopColor.substring(1, 7)
                }
                val color = Color(android.graphics.Color.parseColor(stopColor))
                // "50%" gives 0.5. A unit such as "50px" fails toFloat, and the catch below drops
                // that stop.
                val offset = position.replace("%", "").trim().toFloat() / 100.0f
                stops.add(offset to color)
            } catch (e: Exception) {
                // skip invalid color stop
            }
        }
        // Stops keep their input order; buildBrush sorts them by offset.
        if (stops.isEmpty()) null else ParsedGradient(type, direction, stops.toList())
    } catch (e: Exception) {
        null
    }
}

/**
 * Builds the brush for a parsed gradient, with a plain fallback when it is missing or invalid.
 */
private fun buildBrush(gradient: ParsedGradient?): Brush {
    // A missing or empty gradient yields a fully transparent brush instead of failing.
    if (gradient == null || gradient.colorStops.isEmpty()) {
        return Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
    }
    return try {
        var stops = gradient.colorStops
        // A single stop is stretched over the whole gradient
        if (stops.size == 1) {
            // A single stop becomes two stops of the same color at 0 and 1, so the brush has two
            // colors.
            stops = listOf(0.0f to stops[0].second, 1.0f to stops[0].second)
        }
        // Sorted ascending by offset; sortedBy is stable, so stops with equal offsets keep their
        // input order.
        val sortedStops = stops.sortedBy { it.first }.toTypedArray()
        when (gradient.type) {
            GradientType.LINEAR -> {
                // "45deg" gives 45f. A direction such as "to right" is not a number and falls back
                // to 0f.
                val angle = gradient.direction.replace("deg", "", ignoreCase = true).trim().toFloatOrNull()
                linearGradientForAngle(angle ?: 0.0f, sortedStops)
            }

            // Radial gradients ignore the direction and use the default center and radius.
            GradientType.RADIAL -> Brush.radialGradient(*sortedStops)
        }
    } catch (e: Exception) {
        // Any failure while building the brush also yields a transparent brush.
        Brush.linearGradient(listOf(Color.Transparent, Color.Transparent))
    }
}
