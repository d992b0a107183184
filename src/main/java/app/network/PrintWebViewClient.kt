package app.network

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.print.PrintConfigurator

/** Prints the page once it has finished loading. */
class PrintWebViewClient(val printConfig: PrintConfigurator) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = false

    override fun onPageFinished(view: WebView, url: String) {
        val ctx: Context = view.context
        val printManager = ctx.getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return
        val mediaSize = printConfig.loadMediaSize(ctx)
        val attrs = PrintAttributes.Builder()
            .setMediaSize(mediaSize)
            .build()
        val delegate = view.createPrintDocumentAdapter("My Document")
        val adapter = ConfiguringPrintAdapter(delegate, printConfig, ctx)
        printManager.print("My Document", adapter, attrs)
    }
}
