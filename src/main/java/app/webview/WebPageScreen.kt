package app.webview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import app.callbacks.IndexedCallback
import app.layout.ConfigurationUpdate
import app.network.PageDialog
import app.network.PageStateAction
import app.network.PageStateFunction
import app.network.WebPageState
import unnamed.LoadListTask

class WebPageScreen(
    val topInset: kotlin.jvm.internal.r,
    val widthDp: Float,
    val isTablet: Boolean,
    val state: WebPageState,
    val topPadding: Float,
    overlayVisible: R.Y_2<*>?,
    val context: Context,
    webView: R.Y_2<*>,
    val hasProgress: Boolean?,
    val extraSpacing: Float,
    viewType: R.Y_2<*>,
    progressResId: R.Y_2<*>,
    isLoading: R.Y_2<*>,
    hasError: R.Y_2<*>,
    showToolbar: R.Y_2<*>,
    val modifier: i0.l_2,
    val configuration: Configuration,
    topBarHeight: R.Y_2<*>,
    isSplit: R.Y_2<*>
) : r7.f_2<C.b0_2, R.G_2, Int, c7.z_2> {
    val overlayVisible: R.V0_2<*>? = overlayVisible
    val webView: R.V0_2<*> = webView
    val viewType: R.V0_2<*> = viewType
    val progressResId: R.V0_2<*> = progressResId
    val isLoading: R.V0_2<*> = isLoading
    val hasError: R.V0_2<*> = hasError
    val showToolbar: R.V0_2<*> = showToolbar
    val topBarHeight: R.V0_2<*> = topBarHeight
    val isSplit: R.V0_2<*> = isSplit

    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: C.b0_2, composer: R.G_2, changed: Int): c7.z_2 {
        var changedFlags = changed
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or (if (composer.f(innerPadding)) 4 else 2)
        }
        if (composer.O(changedFlags and 1, (changedFlags and 0x13) != 18)) {
            val attachedView = webView.value as View?
            val inset: Float
            if (attachedView == null && d1.f_2.a(widthDp, 50f) <= 0 && isTablet) {
                val tabCount = state.config().tabs?.items?.size ?: 0
                if (tabCount > 0) {
                    inset = topPadding
                } else {
                    inset = 0f
                }
            } else {
                inset = 0f
            }
            topInset.l = inset

            // Root box filling the screen
            val fillMaxSize = C.m0_2.c
            val topStart = i0.a_2.l
            val rootPolicy = C.p_2.d(topStart, false)
            val rootKeyHash = composer.T.hashCode()
            val rootLocals = composer.l()
            val rootModifier = s4.g.k0(composer, fillMaxSize)
            val constructor = I0.f_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = I0.f_2.e
            R.q_2.B(composer, rootPolicy, setMeasurePolicy)
            val setLocals = I0.f_2.d
            R.q_2.B(composer, rootLocals, setLocals)
            val setKeyHash = I0.f_2.f
            R.q_2.B(composer, rootKeyHash, setKeyHash)
            val applyKeyHash = I0.f_2.g
            R.q_2.x(composer, applyKeyHash)
            val setModifier = I0.f_2.c
            R.q_2.B(composer, rootModifier, setModifier)

            val columnModifier = C.i_2.l(fillMaxSize, 0.0f, 0.0f, 3)
            val columnPolicy = C.x_2.a(C.g.c, i0.a_2.w, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val materializedColumn = s4.g.k0(composer, columnModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, columnPolicy, setMeasurePolicy)
            R.q_2.B(composer, columnLocals, setLocals)
            A0.a_2.s(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
            R.q_2.B(composer, materializedColumn, setModifier)

            if ((viewType.value as String?) != null && (viewType.value as String?) == "ProgressBar") {
                if (state.config().progressBar == true) {
                    composer.W(1945079764)
                    WebPageParts.progressBar((progressResId.value as Number).toInt(), 0, state, composer)
                } else {
                    state.progressState.value as Boolean
                    composer.W(153567312)
                }
            } else {
                composer.W(153567312)
            }
            composer.p(false)

            val loading = isLoading.value as Boolean
            val empty = R.k.a
            if (!loading && (state.loadingOverlay != null && !(hasError.value as Boolean))) {
                composer.W(1945087785)
                val overlay = state.loadingOverlay
                if (overlay == null) {
                    composer.W(168179192)
                    composer.p(false)
                } else {
                    composer.W(1945087785)
                    var callback = composer.L()
                    if (callback === empty) {
                        callback = IndexedCallback(23)
                        composer.h0(callback)
                    }
                    overlay.show(callback as r7.c_2<Any?, c7.z_2>, composer, 6)
                    composer.p(false)
                }
            } else {
                composer.W(153567312)
            }
            composer.p(false)

            if (showToolbar.value as Boolean) {
                composer.W(1945089964)
                WebPageParts.toolbar(state, composer, 0)
            } else {
                composer.W(153567312)
            }
            composer.p(false)

            // Web view host
            val modifierBase = i0.i_2.l
            val weighted = C.A_2.a(modifierBase)
            val fillElement = C.m0_2.b
            val contentModifier = weighted.c(fillElement)
            val contentPolicy = C.p_2.d(topStart, false)
            val contentKeyHash = composer.T.hashCode()
            val contentLocals = composer.l()
            val materializedContent = s4.g.k0(composer, contentModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, contentPolicy, setMeasurePolicy)
            R.q_2.B(composer, contentLocals, setLocals)
            A0.a_2.s(contentKeyHash, composer, setKeyHash, composer, applyKeyHash)
            R.q_2.B(composer, materializedContent, setModifier)
            val webViewModifier = fillMaxSize.c(modifier)
            val narrowLimit = 50f
            val webViewPadding: Float
            if (d1.f_2.a(widthDp, narrowLimit) > 0) {
                webViewPadding = widthDp
            } else {
                webViewPadding = topInset.l
            }
            val paddedWebView = C.i_2.n(webViewModifier, 0.0f, 0.0f, 0.0f, webViewPadding, 7)
            val stateChanged = composer.h(state)
            var factory = composer.L()
            if (stateChanged || factory === empty) {
                factory = PageStateFunction(state, 2)
                composer.h0(factory)
            }
            val viewFactory = factory as r7.c_2<Context, View>
            val configurationChanged = composer.h(configuration)
            var update = composer.L()
            if (configurationChanged || update === empty) {
                update = ConfigurationUpdate(12, configuration)
                composer.h0(update)
            }
            g1.l_2.b(viewFactory, paddedWebView, update as r7.c_2<View, c7.z_2>, composer, 0, 0)

            val heightValue = topBarHeight.value as Int?
            val heightDp = if (heightValue != null) heightValue.toFloat() else 0f
            val noHeight = 0f
            val headerPadding: Float
            if (d1.f_2.a(heightDp, noHeight) > 0 && isTablet) {
                val height = topBarHeight.value as Int?
                headerPadding = (height?.toFloat() ?: noHeight) * state.context.resources.displayMetrics.density
            } else {
                headerPadding = topInset.l
            }
            val headerModifier = C.i_2.n(modifierBase, 0.0f, 0.0f, 0.0f, headerPadding, 7)
            val headerPolicy = C.p_2.d(topStart, false)
            val headerKeyHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val materializedHeader = s4.g.k0(composer, headerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, headerPolicy, setMeasurePolicy)
            R.q_2.B(composer, headerLocals, setLocals)
            A0.a_2.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            R.q_2.B(composer, materializedHeader, setModifier)
            if (showToolbar.value as Boolean) {
                composer.W(342247941)
                s4.g.E(state, composer, 0)
                val header = state.headerContent
                if (header == null) {
                    composer.W(342357773)
                } else {
                    composer.W(980875124)
                    header.show(0, composer)
                }
                composer.p(false)
                WebPageParts.toolbarActions(state, composer, 0)
            } else {
                composer.W(326266852)
            }
            composer.p(false)
            val config = state.config()
            val dialogState = state.dialogState
            val featureEnabled = config.features?.options?.enabled == true
            if (featureEnabled && showToolbar.value as Boolean) {
                composer.W(342684979)
                WebPageParts.featureBanner(state, composer, 0)
            } else {
                composer.W(326266852)
            }
            composer.p(false)
            composer.p(true)

            val overlayHeight = topBarHeight.value as Int?
            val overlayPadding: Float
            if (d1.f_2.a(overlayHeight?.toFloat() ?: noHeight, noHeight) > 0 && isTablet) {
                val height = topBarHeight.value as Int?
                overlayPadding = (height?.toFloat() ?: noHeight) * state.context.resources.displayMetrics.density
            } else {
                overlayPadding = topInset.l
            }
            val overlayModifier = C.i_2.n(modifierBase, 0.0f, 0.0f, 0.0f, overlayPadding, 7)
            val overlayPolicy = C.p_2.d(topStart, false)
            val overlayKeyHash = composer.T.hashCode()
            val overlayLocals = composer.l()
            val materializedOverlay = s4.g.k0(composer, overlayModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, overlayPolicy, setMeasurePolicy)
            R.q_2.B(composer, overlayLocals, setLocals)
            A0.a_2.s(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash)
            R.q_2.B(composer, materializedOverlay, setModifier)
            val overlaySection = state.overlaySection
            if (overlaySection == null) {
                composer.W(136774298)
            } else {
                composer.W(974243399)
                overlaySection.showOverlay(0, composer)
            }
            composer.p(false)
            composer.p(true)

            if (state.tabSection != null) {
                val tabCount = state.config().tabs?.items?.size ?: 0
                if (tabCount > 0 && d1.f_2.a(widthDp, narrowLimit) < 0) {
                    composer.W(-2008453440)
                    val fillWidth = C.m0_2.j(modifierBase)
                    val bottomAlignment = i0.a_2.s
                    val tabModifier = C.t_2.b.e(fillWidth, bottomAlignment)
                    val tabPolicy = C.p_2.d(bottomAlignment, false)
                    val tabKeyHash = composer.T.hashCode()
                    val tabLocals = composer.l()
                    val materializedTab = s4.g.k0(composer, tabModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    R.q_2.B(composer, tabPolicy, setMeasurePolicy)
                    R.q_2.B(composer, tabLocals, setLocals)
                    A0.a_2.s(tabKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    R.q_2.B(composer, materializedTab, setModifier)
                    val tabSection = state.tabSection
                    if (tabSection == null) {
                        composer.W(-260588880)
                    } else {
                        composer.W(2069803889)
                        tabSection.showTabBar(0, composer)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.W(-2025728438)
                }
            } else {
                composer.W(-2025728438)
            }
            composer.p(false)
            composer.p(true)

            if (d1.f_2.a(widthDp, narrowLimit) < 0 && showToolbar.value as Boolean) {
                composer.W(171463767)
                val tabCount = state.config().tabs?.items?.size ?: 0
                if (tabCount == 0) {
                    composer.W(1945197296)
                    s4.g.B(state, composer, 0)
                    composer.p(false)
                } else {
                    composer.W(153567312)
                    composer.p(false)
                }
                if (state.showExtras) {
                    composer.W(1945200975)
                    WebPageParts.extraPanel(state, composer, 0)
                } else {
                    composer.W(153567312)
                }
                composer.p(false)
            } else {
                composer.W(153567312)
            }
            composer.p(false)
            composer.p(true)

            if (state.config().list?.key != null) {
                if (state.config().list?.entries != null) {
                    val loader = state.listLoader
                    if (loader != null) {
                        val entries = state.config().list?.entries!!
                        val key = state.config().list?.key!!
                        C7.C_2.u(loader.scope as H7.d_2, null, null, LoadListTask(key, loader, entries, null), 3)
                    }
                }
            }

            if (isLoading.value as Boolean && state.loadingOverlay != null && !(hasError.value as Boolean)) {
                composer.W(-836387885)
                val overlay = state.loadingOverlay
                if (overlay == null) {
                    composer.W(-158220658)
                    composer.p(false)
                } else {
                    composer.W(-836387885)
                    var callback = composer.L()
                    if (callback === empty) {
                        callback = IndexedCallback(23)
                        composer.h0(callback)
                    }
                    overlay.show(callback as r7.c_2<Any?, c7.z_2>, composer, 6)
                    composer.p(false)
                }
            } else {
                composer.W(-176867994)
            }
            composer.p(false)

            if (hasProgress == true) {
                composer.W(-836384503)
                var source = composer.L()
                if (source === empty) {
                    source = A.i_2()
                    composer.h0(source)
                }
                val interactionSource = source as A.i_2
                val clickStateChanged = composer.h(state)
                var onClick = composer.L()
                if (clickStateChanged || onClick === empty) {
                    onClick = PageStateAction(state, 4)
                    composer.h0(onClick)
                }
                C.p_2.a(x.y_2.h(fillMaxSize, interactionSource, null, false, null, onClick as r7.a_2<c7.z_2>, 28), composer, 0)
            } else {
                composer.W(-176867994)
            }
            composer.p(false)

            val footerHeight = topBarHeight.value as Int?
            val footerCompare = d1.f_2.a(footerHeight?.toFloat() ?: noHeight, noHeight)
            val spacing = extraSpacing
            val footerPadding: Float
            if (footerCompare > 0 && isTablet) {
                val height = topBarHeight.value as Int?
                footerPadding = ((height?.toFloat() ?: noHeight) + spacing) * state.context.resources.displayMetrics.density
            } else {
                val basePadding: Float
                if (isSplit.value as Boolean) {
                    val menuCount = state.config().menu?.items?.size ?: 0
                    if (menuCount > 0 && !isTablet) {
                        basePadding = 55f
                    } else {
                        basePadding = topInset.l
                    }
                } else {
                    basePadding = topInset.l
                }
                footerPadding = basePadding + spacing
            }
            val footerModifier = C.i_2.n(fillElement, 0.0f, 0.0f, 0.0f, footerPadding, 7)
            val footerPolicy = C.p_2.d(topStart, false)
            val footerKeyHash = composer.T.hashCode()
            val footerLocals = composer.l()
            val materializedFooter = s4.g.k0(composer, footerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            R.q_2.B(composer, footerPolicy, setMeasurePolicy)
            R.q_2.B(composer, footerLocals, setLocals)
            A0.a_2.s(footerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            R.q_2.B(composer, materializedFooter, setModifier)
            if (showToolbar.value as Boolean) {
                composer.W(2062384173)
                val footer = state.footerSection
                if (footer == null) {
                    composer.W(-490542168)
                } else {
                    composer.W(2062386041)
                    footer.showFooter(0, composer)
                }
                composer.p(false)
            } else {
                composer.W(-510854080)
            }
            composer.p(false)
            composer.p(true)

            if ((dialogState.value as PageDialog?) != null) {
                composer.W(-156425912)
                val dialogModifier = C.i_2.i(fillMaxSize, innerPadding)
                val dialogPolicy = C.p_2.d(topStart, false)
                val dialogKeyHash = composer.T.hashCode()
                val dialogLocals = composer.l()
                val materializedDialog = s4.g.k0(composer, dialogModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                R.q_2.B(composer, dialogPolicy, setMeasurePolicy)
                R.q_2.B(composer, dialogLocals, setLocals)
                A0.a_2.s(dialogKeyHash, composer, setKeyHash, composer, applyKeyHash)
                R.q_2.B(composer, materializedDialog, setModifier)
                val dialog = dialogState.value as PageDialog?
                if (dialog == null) {
                    composer.W(-1542078282)
                } else {
                    composer.W(-326839125)
                    dialog.show(0, composer)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.W(-176867994)
            }
            composer.p(false)
            composer.p(true)

            if (state.actionSection != null) {
                composer.W(1855294287)
                val actions = state.actionSection
                if (actions == null) {
                    composer.W(1679548050)
                } else {
                    composer.W(1855294287)
                    actions.showActions(0, composer)
                }
                composer.p(false)
            } else {
                composer.W(1658746028)
            }
            composer.p(false)

            if (state.noticeSection != null) {
                composer.W(1855298147)
                val notice = state.noticeSection!!
                notice.showNotice(0, composer)
            } else {
                composer.W(1658746028)
            }
            composer.p(false)

            val dimState = overlayVisible
            if (dimState != null && dimState.value as Boolean) {
                composer.W(1679736841)
                val dimModifier = x.y_2.e(fillMaxSize, p0.z_2.b(Color.parseColor("#22000000")), p0.z_2.b)
                val dimPolicy = C.p_2.d(topStart, false)
                val dimKeyHash = composer.T.hashCode()
                val dimLocals = composer.l()
                val materializedDim = s4.g.k0(composer, dimModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                R.q_2.B(composer, dimPolicy, setMeasurePolicy)
                R.q_2.B(composer, dimLocals, setLocals)
                A0.a_2.s(dimKeyHash, composer, setKeyHash, composer, applyKeyHash)
                R.q_2.B(composer, materializedDim, setModifier)
                composer.p(true)
            } else {
                composer.W(1658746028)
            }
            composer.p(false)

            if (state.popupSection != null && state.popupController.isShowing.value as Boolean) {
                composer.W(1855311545)
                val popup = state.popupSection
                if (popup == null) {
                    composer.W(1680126820)
                } else {
                    composer.W(1855312957)
                    popup.showPopup(context, composer, 0)
                }
                composer.p(false)
            } else {
                composer.W(1658746028)
            }
            composer.p(false)

            val topLayer = state.topLayerSection
            if (topLayer == null) {
                composer.W(1680219510)
            } else {
                composer.W(1855315947)
                topLayer.showTopLayer(0, composer)
            }
            composer.p(false)
        } else {
            composer.R()
        }
        return c7.z_2.a
    }
}
