package app.config

import kotlinx.serialization.Serializable

// No reader in the app uses a member of it yet (unknown keys are ignored when decoding).
@Serializable
class MetaAds
