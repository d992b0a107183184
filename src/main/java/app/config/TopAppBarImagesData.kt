package app.config

import kotlinx.serialization.Serializable

// An image of the top app bar: nothing in the app reads a member of it, so it declares none.
@Serializable
class TopAppBarImagesData
