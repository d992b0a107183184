package app.ads

import app.network.WebPageState

// The page whose load progress DispatchLambda kind 2 follows
class ProgressListener(val screen: WebPageState)
