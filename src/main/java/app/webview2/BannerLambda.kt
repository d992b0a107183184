/*
 * Renders an ad through AdRenderer for the page in host. It passes along the interstitial's
 * config, the activity and a BannerAction callback built from host and state, and that callback is
 * kept in composer across calls.
 */
package app.webview2

import app.ads.AdRenderer
import app.network.WebPageState
import app.webview.BannerAction
import R.G_2
import R.Y_2
import m3.d_2

class BannerLambda(
  val host: WebPageState,
  val state: Y_2<Boolean>,
) : r7.g<u.k, d_2, G_2, Int, Any> {

    override fun invoke(scope: u.k, entry: d_2, composer: G_2, changed: Int): Any {
        val page = host
        val interstitial = page.config().interstitialConfig
        // adConfig is null when the page has no interstitial config, and it is passed to
        // AdRenderer as is.
        val adConfig = interstitial?.config
        val act = page.activity
        val isChanged = composer.h(page)
        var remembered = composer.L()
        // Create the callback on first composition or when the page changed
        if (isChanged || remembered === R.k.a) {
            remembered = BannerAction(page, state, 6)
            composer.h0(remembered)
        }
        val cb = remembered as r7.c_2
        AdRenderer.render(page, adConfig, act, cb, composer, 0x40)
        return Unit
    }
}
