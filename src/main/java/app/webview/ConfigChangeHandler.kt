package app.webview

import android.content.res.Configuration
import android.view.WindowInsetsController
import app.config.NoInternetData
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Re-applies the item's system bar colors when the configuration changes (e.g. screen rotation).
 */
internal class ConfigChangeHandler private constructor(
    private val kind: Int,
    private val state: WebPageState,
    private val item: NoInternetData
) : Function1<Configuration, Unit> {

    /** Uses the legacy window path. */
    constructor(state: WebPageState, item: NoInternetData) : this(1, state, item)

    /** Uses the API 30+ path. */
    constructor(item: NoInternetData, state: WebPageState) : this(0, state, item)

    override fun invoke(configuration: Configuration) {
        // The constructor's argument order alone sets kind: (item, state) gives 0, and (state,
        // item) gives 1.
        when (kind) {
            // Both color arguments get the same item.bgColor, and a null bgColor throws here
            // rather than skipping the restyle.
            0 -> WindowStyler.styleWindow(item.bgColor!!, item.bgColor!!, state.activity, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            else -> WindowStyler.styleWindowTransparent(state.activity, item.bgColor!!, item.bgColor!!, true)
        }
    }
}
