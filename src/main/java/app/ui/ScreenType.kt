package app.ui

/**
 * The kind of screen the app runs on: phone or tablet, portrait or landscape.
 */
sealed class ScreenType {
    data object PhonePortrait : ScreenType()
    data object PhoneLandscape : ScreenType()
    data object TabletPortrait : ScreenType()
    data object TabletLandscape : ScreenType()

    // A tablet, in either orientation
    val isLargeScreen: Boolean
        get() = this is TabletPortrait || this is TabletLandscape
}
