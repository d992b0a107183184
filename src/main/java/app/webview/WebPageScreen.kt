/*
 * Draws the screen for one web page as a composable, using the page state and the layout values
 * captured when the screen was built. The invoke function first works out a shared bottom inset.
 * It then builds a full-screen root box that holds a column with the optional progress bar,
 * toolbar, web view host and bottom navigation. After the column come the loading, click-catcher,
 * footer and dialog layers. Outside the root box it adds the action, notice, dim, popup and
 * top-layer sections. The section slots come from WebPageState and draw themselves through show().
 */
package app.webview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.network.PageActions
import app.network.PageLinkHandler
import app.network.PageSection
import app.network.WebPageState
import kotlin.jvm.internal.Ref

/**
 * Stores values captured from the caller, including a FloatRef it writes into and State holders it
 * only reads.
 */
class WebPageScreen(
    val topInset: Ref.FloatRef,
    val keyboardHeight: Float,
    val isTablet: Boolean,
    val state: WebPageState,
    val topPadding: Float,
    overlayVisible: MutableState<*>?,
    val context: Context,
    webView: MutableState<*>,
    val hasProgress: Boolean?,
    val extraSpacing: Float,
    viewType: MutableState<*>,
    progress: MutableState<*>,
    isLoading: MutableState<*>,
    hasError: State<*>,
    showToolbar: MutableState<*>,
    val modifier: Modifier,
    val configuration: Configuration,
    topBarHeight: MutableState<*>,
    showFooter: MutableState<*>
) {
    /**
     * The mutable holders are kept only as read-only State. Each value is cast where it is used,
     * so a holder with a value of another type throws ClassCastException during composition.
     */
    val overlayVisible: State<*>? = overlayVisible
    val webView: State<*> = webView
    val viewType: State<*> = viewType
    val progress: State<*> = progress
    val isLoading: State<*> = isLoading
    val hasError: State<*> = hasError
    val showToolbar: State<*> = showToolbar
    val topBarHeight: State<*> = topBarHeight
    val showFooter: State<*> = showFooter

    /**
     * Every State read below takes place during composition, and the inset is written to topInset
     * before any padding fallback reads it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val attachedView = webView.value as View?
        val inset: Float
        // The inset equals topPadding only on a tablet with no web view attached, a keyboard
        // height of 50 or less, and at least one advanced bottom-navigation entry. For example,
        // with topPadding 56, a keyboard height of 0 and 3 entries, the inset is 56; in every
        // other case it is 0.
        if (attachedView == null && keyboardHeight.compareTo(50f) <= 0 && isTablet) {
            val tabCount = state.appConfig?.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0
            if (tabCount > 0) {
                inset = topPadding
            } else {
                inset = 0f
            }
        } else {
            inset = 0f
        }
        // The inset is written back into the shared FloatRef, so the caller and the padding
        // fallbacks below all see the value from this pass.
        topInset.element = inset

        // Root box filling the screen
        val fillMaxSize = Modifier.fillMaxSize()
        val topStart = Alignment.TopStart
        Box(fillMaxSize, topStart) {
            val columnModifier = fillMaxSize.padding(0.0f.dp, 0.0f.dp)
            Column(columnModifier, Arrangement.Top, Alignment.Start) {
                // The progress bar needs both the "ProgressBar" view type and forceProgressBar
                // set. The progress value is cast to Number and cut to an Int.
                if ((viewType.value as String?) != null && (viewType.value as String?) == "ProgressBar") {
                    if (state.appConfig?.forceProgressBar == true) {
                        WebPageParts.progressBar((progress.value as Number).toInt(), 0, state)
                    } else {
                        state.loadingState.value as Boolean
                    }
                }

                val loading = isLoading.value as Boolean
                // The loading section is shown in the column only when loading has finished and
                // there is no error. While loading, the same section is shown at root level
                // further down.
                if (!loading && (state.loadingSection != null && !(hasError.value as Boolean))) {
                    val overlay = state.loadingSection
                    if (overlay != null) {
                        overlay.show()
                    }
                }

                if (showToolbar.value as Boolean) {
                    WebPageParts.toolbar(state)
                }

                // Web view host
                val weighted = Modifier.weight(1f)
                val fillElement = Modifier.fillMaxHeight()
                val contentModifier = weighted.then(fillElement)
                Box(contentModifier, topStart) {
                    val webViewModifier = fillMaxSize.then(modifier)
                    val keyboardLimit = 50f
                    val webViewPadding: Float
                    // A keyboard height above 50 is used as the bottom padding, so content stays
                    // above the keyboard. With a keyboard height of 300 the padding is 300dp;
                    // otherwise the shared inset is used.
                    if (keyboardHeight.compareTo(keyboardLimit) > 0) {
                        webViewPadding = keyboardHeight
                    } else {
                        webViewPadding = topInset.element
                    }
                    val paddedWebView = webViewModifier.padding(bottom = webViewPadding.dp)
                    // The refresh layout that holds the page's web views
                    val factory = remember(state) { PageLinkHandler(state, 2) }
                    val viewFactory = factory as (Context) -> View
                    // The update callback only reads the orientation and leaves the view
                    // unchanged.
                    val update: (View) -> Unit = { configuration.orientation }
                    AndroidView(viewFactory, paddedWebView, update)

                    val heightValue = topBarHeight.value as Int?
                    val heightDp = if (heightValue != null) heightValue.toFloat() else 0f
                    val noHeight = 0f
                    val headerPadding: Float
                    // On a tablet with a positive top bar height, the height is multiplied by the
                    // screen density. For example, 60 at density 2.0 gives a bottom padding of
                    // 120dp; otherwise the shared inset is used.
                    if (heightDp.compareTo(noHeight) > 0 && isTablet) {
                        val height = topBarHeight.value as Int?
                        headerPadding = (height?.toFloat() ?: noHeight) * state.activity.resources.displayMetrics.density
                    } else {
                        headerPadding = topInset.element
                    }
                    val headerModifier = Modifier.padding(bottom = headerPadding.dp)
                    Box(headerModifier, topStart) {
                        if (showToolbar.value as Boolean) {
                            WebPageParts.topBar(state)
                            val header = state.headerSection
                            if (header != null) {
                                header.show()
                            }
                        }
                    }

                    // The overlay padding uses the same rule as the header padding above.
                    val overlayHeight = topBarHeight.value as Int?
                    val overlayPadding: Float
                    if ((overlayHeight?.toFloat() ?: noHeight).compareTo(noHeight) > 0 && isTablet) {
                        val height = topBarHeight.value as Int?
                        overlayPadding = (height?.toFloat() ?: noHeight) * state.activity.resources.displayMetrics.density
                    } else {
                        overlayPadding = topInset.element
                    }
                    val overlayModifier = Modifier.padding(bottom = overlayPadding.dp)
                    Box(overlayModifier, topStart) {
                        val overlaySection = state.overlaySection
                        if (overlaySection != null) {
                            overlaySection.show()
                        }
                    }

                    // The tab section is pinned to the bottom centre of the host only when there
                    // are advanced bottom-navigation entries and the keyboard height is under 50.
                    if (state.tabSection != null) {
                        val tabCount = state.appConfig?.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0
                        if (tabCount > 0 && keyboardHeight.compareTo(keyboardLimit) < 0) {
                            val fillWidth = Modifier.fillMaxWidth()
                            val bottomAlignment = Alignment.BottomCenter
                            val tabModifier = fillWidth.align(bottomAlignment)
                            Box(tabModifier, bottomAlignment) {
                                val tabSection = state.tabSection
                                if (tabSection != null) {
                                    tabSection.show()
                                }
                            }
                        }
                    }
                }

                // The plain bottom navigation appears only when there are no advanced entries, so
                // it never shows together with the pinned tab section.
                if (keyboardHeight.compareTo(50f) < 0 && showToolbar.value as Boolean) {
                    val tabCount = state.appConfig?.ADVANCED_BOTTOM_NAVIGATION?.data?.size ?: 0
                    if (tabCount == 0) {
                        WebPageParts.bottomNavigation(state)
                    }
                }
            }

            if (isLoading.value as Boolean && state.loadingSection != null && !(hasError.value as Boolean)) {
                val overlay = state.loadingSection
                if (overlay != null) {
                    overlay.show()
                }
            }

            // When hasProgress is true, a full-screen clickable box with no indication is placed
            // over the earlier content, and each tap invokes the remembered PageActions(state, 4).
            if (hasProgress == true) {
                val interactionSource = remember { MutableInteractionSource() }
                val onClick = remember(state) { PageActions(state, 4) }
                Box(fillMaxSize.clickable(interactionSource, null, onClick = { onClick() }))
            }

            // The footer padding is (height + extraSpacing) × density on a tablet with a positive
            // top bar height. Otherwise it is a base value plus extraSpacing. The base is 55 when
            // the footer is shown on a phone with bottom-navigation items, and the shared inset in
            // other cases. For example, 4 items with a spacing of 8 on a phone gives 63dp.
            val noHeight = 0f
            val footerHeight = topBarHeight.value as Int?
            val footerCompare = (footerHeight?.toFloat() ?: noHeight).compareTo(noHeight)
            val spacing = extraSpacing
            val footerPadding: Float
            if (footerCompare > 0 && isTablet) {
                val height = topBarHeight.value as Int?
                footerPadding = ((height?.toFloat() ?: noHeight) + spacing) * state.activity.resources.displayMetrics.density
            } else {
                val basePadding: Float
                if (showFooter.value as Boolean) {
                    val menuCount = state.appConfig?.bottomNavigation?.items?.size ?: 0
                    if (menuCount > 0 && !isTablet) {
                        basePadding = 55f
                    } else {
                        basePadding = topInset.element
                    }
                } else {
                    basePadding = topInset.element
                }
                footerPadding = basePadding + spacing
            }
            val footerModifier = Modifier.fillMaxHeight().padding(bottom = footerPadding.dp)
            Box(footerModifier, topStart) {
                if (showToolbar.value as Boolean) {
                    val footer = state.footerSection
                    if (footer != null) {
                        footer.show()
                    }
                }
            }

            // The dialog slot is a State holding a PageSection, and its box is padded by the
            // caller's innerPadding.
            val dialogState = state.dialogState
            if ((dialogState.value as PageSection?) != null) {
                val dialogModifier = fillMaxSize.padding(innerPadding)
                Box(dialogModifier, topStart) {
                    val dialog = dialogState.value as PageSection?
                    if (dialog != null) {
                        dialog.show()
                    }
                }
            }
        }

        // These sections are emitted after the root box, in a fixed order, each only when its slot
        // is present.
        if (state.actionSection != null) {
            val actions = state.actionSection
            if (actions != null) {
                actions.show()
            }
        }

        if (state.noticeSection != null) {
            val notice = state.noticeSection!!
            notice.show()
        }

        val dimState = overlayVisible
        if (dimState != null && dimState.value as Boolean) {
            // While overlayVisible is true, this box fills the screen with a parsed translucent
            // colour.
            val dimModifier = fillMaxSize.background(androidx.compose.ui.graphics.Color(Color.parseColor("#22000000")), RectangleShape)
            Box(dimModifier, topStart) {}
        }

        // The popup needs both a popup section and the popup controller's isShowing flag set to
        // true.
        if (state.popupSection != null && state.popupController.isShowing.value as Boolean) {
            val popup = state.popupSection
            if (popup != null) {
                popup.show()
            }
        }

        // The top layer is shown whenever it is present, and it is emitted last.
        val topLayer = state.topLayerSection
        if (topLayer != null) {
            topLayer.show()
        }
    }
}
