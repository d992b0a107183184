package app.webview

import android.net.Uri
import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.network.WebPageState

/**
 * WebChromeClient implementation to handle window.close() and other window-related operations
 */
class WebChromeHandler(
    private val pageState: WebPageState
) : WebChromeClient() {

    /**
     * Handles popup windows (opened via window.open() or target="_blank")
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // No popup window is created
        return false
        
    }

    // Page load progress, 0-100
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        pageState.clientConfig.progressChanged(newProgress)
    }

    /**
     * Handles window.close() calls from JavaScript
     */
    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        // Close the current window
        pageState.navController?.popBackStack()
        Log.d("close", "Close the current window")
    }

    /**
     * Checks if the console message contains "Scripts may close only"
     * and closes the window if the page is not the splash screen.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()

        if (message.contains("Scripts may close only")) {
            val currentEntry = pageState.navController?.currentBackStackEntry
            val currentRoute = currentEntry?.destination?.route

            // Check if we are on the splash screen
            if (currentRoute != "splashScreen") {
                 // Close window only if not on splash screen
                 pageState.navController?.popBackStack()
            }
        }

        // Always return the result of the super call
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * A page's <input type="file">: keeps the callback for the chosen file and opens the "Choose an action" sheet
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        pageState.fileChooser.filePathCallback = filePathCallback
        pageState.fileChooser.open.value = true
        return true
    }
}
