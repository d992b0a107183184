package app.compose

import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import app.network.WebPageState

// What a page composable undoes when it leaves the composition; kind 4: the kept refresh layout
// is taken off its parent, so the next AndroidView can take it again
class DisposeActions(val kind: Int, val host: WebPageState) : DisposableEffectResult {
    override fun dispose() {
        (host.refreshLayout.parent as? ViewGroup)?.removeView(host.refreshLayout)
    }
}
