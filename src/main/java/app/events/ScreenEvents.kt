package app.events

import android.os.Handler

// The page's pending event messages; resetState drops messages 99 and 100
class ScreenEvents(val registry: Handler)
