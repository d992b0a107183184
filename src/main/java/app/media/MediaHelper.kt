package app.media

// Media playback of the page (WebPageState.mediaHelper)
class MediaHelper
