package app.config

import kotlinx.serialization.Serializable

// Advanced splash settings: nothing in the app reads a member of it, so it declares none.
@Serializable
class AdvanceSettings
