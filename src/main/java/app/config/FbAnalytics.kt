package app.config

import kotlinx.serialization.Serializable

// FB_ANALYTICS: nothing reads its members yet, so it declares none
@Serializable
class FbAnalytics
