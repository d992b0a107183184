package app.webview2

import app.network.WebPageState
import com.web2native.MainActivity

// The page's answers to its web view client: loading state, current URL and errors
class ClientCallbacks(val activity: MainActivity, val state: WebPageState) {
    val pageStarted: (String?) -> Unit = { url ->
        state.loadingState.value = true
        state.pageFinished = false
    }
    val pageFinished: (String?) -> Unit = { url ->
        state.loadingState.value = false
        state.pageFinished = true
        if (url != null) state.currentUrl = url
    }
    val receivedError: (Int) -> Unit = { errorCode ->
        state.errorState.value = errorCode
    }
    val progressChanged: (Int) -> Unit = { progress ->
        state.progress.value = progress
        state.progressSource?.progress?.value = progress
    }
}
