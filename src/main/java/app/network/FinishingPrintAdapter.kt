package app.network

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter

/** Delegates printing, stores the chosen media size and reports completion on the UI thread. */
class FinishingPrintAdapter(
    val delegate: PrintDocumentAdapter,
    val bridge: NativeBridge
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
        pendingMediaSize?.let { bridge.printConfigurator!!.saveMediaSize(bridge.context, it) }
        bridge.activity.runOnUiThread(BridgeTask(bridge, 18))
    }
}
