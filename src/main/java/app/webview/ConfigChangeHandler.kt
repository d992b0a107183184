package app.webview

import android.content.res.Configuration
import app.config.NoInternetData
import app.network.WebPageState
import app.window.WindowStyler

/**
 * Re-applies the item's system bar colors when the configuration changes (e.g. screen rotation).
 */
internal class ConfigChangeHandler private constructor(
    private val kind: Int,
    private val viewModel: WebPageState,
    private val item: NoInternetData
) : Function1<Configuration, Unit> {

    /** Uses the legacy window path. */
    constructor(viewModel: WebPageState, item: NoInternetData) : this(1, viewModel, item)

    /** Uses the API 30+ path. */
    constructor(item: NoInternetData, viewModel: WebPageState) : this(0, viewModel, item)

    override fun invoke(configuration: Configuration) {
        when (kind) {
            0 -> WindowStyler.styleWindow(item.bgColor!!, item.bgColor!!, viewModel.activity, 8)
            else -> WindowStyler.styleWindowTransparent(viewModel.activity, item.bgColor!!, item.bgColor!!, true)
        }
    }
}
