package app.webview

import android.content.res.Configuration
import app.config.ConnectData
import app.network.WebPageState
import app.ui.applyLegacySystemBarColors
import app.ui.applySystemBarColors

/**
 * Re-applies the item's system bar colors when the configuration changes (e.g. screen rotation).
 */
internal class ConfigChangeHandler private constructor(
    private val kind: Int,
    private val viewModel: WebPageState,
    private val item: ConnectData
) : Function1<Configuration, Unit> {

    /** Uses the legacy window path. */
    constructor(viewModel: WebPageState, item: ConnectData) : this(1, viewModel, item)

    /** Uses the API 30+ path. */
    constructor(item: ConnectData, viewModel: WebPageState) : this(0, viewModel, item)

    override fun invoke(configuration: Configuration) {
        when (kind) {
            0 -> applySystemBarColors(item.backgroundColor!!, item.backgroundColor!!, viewModel.activity, 8)
            else -> applyLegacySystemBarColors(viewModel.hostActivity, item.backgroundColor!!, item.backgroundColor!!, true)
        }
    }
}
