package app.billing

import app.network.WebPageState

// The app's in-app purchases add-on: whether the config turns it on (Google Play Billing is not part of this app).
object InAppPurchases {
    // The config turns the IN_APP_PURCHASE add-on on
    fun isEnabled(state: WebPageState): Boolean = state.appConfig?.IN_APP_PURCHASE?.data != null
}
