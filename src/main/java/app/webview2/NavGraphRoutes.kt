package app.webview2

import android.os.BaseBundle
import app.compose.CompositionEffects
import app.compose.CompositionHelpers
import app.network.PageLinkHandler
import app.network.WebPageState
import app.webview.PageComposables
import m3.d_2
import R.G_2

// NavGraphLambda's kinds whose screens are not brought in yet (the loading and error sections, the URL
// route, error screen, settings, offline, loading indicator), moved here unchanged from NavGraphLambda.kt.
// They stay out of the build until their screens come in as NavHost routes (LivePreviewContent in
// SplashNavigation.kt), like kinds 0, 2, 4 and 5.
class NavGraphLambda(
  val host: WebPageState,
  val kind: Int,
) : r7.g<u.k, d_2, G_2, Int, Any> {

    override fun invoke(scope: u.k, entry: d_2, composer: G_2, changed: Int): Any {
        val state = host
        return when (kind) {
            1 -> {
                val section = state.loadingSection
                if (section == null) {
                    composer.W(1342424779)
                } else {
                    composer.W(1013135350)
                    section.show(state.context, composer, 0)
                }
                composer.p(false)
                Unit
            }
            3 -> {
                val args = entry.s
                val url =
                    if (args.a() != null) {
                        val bundle: BaseBundle? = args.a()
                        bundle?.getString("url")
                    } else if (state.currentUrl != "") {
                        state.currentUrl
                    } else {
                        null
                    }
                CompositionEffects.urlEffect(state, url, composer, 0)
                Unit
            }
            6 -> {
                if (state.config().adConfig != null && state.config().adEnabled == true) {
                    composer.W(302684470)
                    val adConfig = state.config().adConfig!!
                    val isChanged = composer.h(state)
                    var remembered = composer.L()
                    if (isChanged || remembered === R.k.a) {
                        remembered = PageLinkHandler(state, 9)
                        composer.h0(remembered)
                    }
                    val cb = remembered as r7.c_2
                    PageComposables.interstitialAd(state, adConfig, cb, composer, 0x40)
                } else composer.W(297906595)
                composer.p(false)
                Unit
            }
            7 -> {
                val args = entry.s
                val url =
                    if (args.a() != null) {
                        val bundle: BaseBundle? = args.a()
                        bundle?.getString("url")
                    } else if (state.currentUrl != "") {
                        state.currentUrl
                    } else {
                        null
                    }
                val section = state.errorSection
                if (section == null) {
                    composer.W(1410922597)
                } else {
                    composer.W(-93033700)
                    section.showUrl(url, composer, 0)
                }
                composer.p(false)
                Unit
            }
            8 -> { PageComposables.settingsScreen(state, composer, 0); Unit }
            9 -> { PageComposables.offlineScreen(state, composer, 0); Unit }
            10 -> { CompositionHelpers.loadingIndicator(state, composer, 0); Unit }
            else -> {
                val section = state.emptySection
                if (section == null) {
                    composer.W(-1677622746)
                } else {
                    composer.W(1885545787)
                    section.showEmpty(0, composer)
                }
                composer.p(false)
                Unit
            }
        }
    }
}
