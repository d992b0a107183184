package app.effects

import app.network.WebPageState
import java.util.regex.Pattern

object CompositionEffects {
    // Pull to refresh is on for the page: the config turns it on, on every page or on those its regex matches
    @JvmStatic
    fun canRefresh(state: WebPageState, url: String?): Boolean {
        val regex = state.appConfig?.pullToRefreshConfig?.regex
        return state.appConfig?.pullToRefresh == true &&
            (regex == null || (url != null && Pattern.compile(regex).matcher(url).matches()))
    }
}
