package app.network

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import app.print.PrintConfigurator

/** Delegates printing and remembers the media size the user picked after the first layout. */
class ConfiguringPrintAdapter(
    val delegate: PrintDocumentAdapter,
    val printConfig: PrintConfigurator,
    val context: Context
) : PrintDocumentAdapter() {

    var firstLayout = true
    var pendingMediaSize: PrintAttributes.MediaSize? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        if (firstLayout) {
            firstLayout = false
        } else {
            newAttributes.mediaSize?.let { pendingMediaSize = it }
        }
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        delegate.onWrite(pages, destination, cancellationSignal, callback)
    }

    override fun onFinish() {
        super.onFinish()
        delegate.onFinish()
        pendingMediaSize?.let { printConfig.saveMediaSize(context, it) }
    }
}
