package app.livechat

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import app.network.WebPageState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class LiveChatHelper(val kind: Int) : ZoomScrollable, ScrollListener, PageLayoutProvider, SearchableSource, LayoutFactory {
    override fun reset() {
        when (kind) {
            3 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    override fun canScroll(fraction: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    private fun release() {
    }

    override fun isScrollable(fraction: Float): Boolean = false

    override fun attach(binder: Binder) {
        when (kind) {
            3 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    override fun createState(): ScrollState {
        throw IllegalStateException("not implemented")
    }

    private fun bindListener(binder: Binder) {
    }

    override fun onScrollLimit(position: Int, limit: Int, max: Int, reached: Boolean) {
    }

    override fun onScrollProgress(position: Int, offset: Int, range: Int, total: Int) {
    }

    override fun createOutput(first: Int, second: Int): OutputTarget =
        when (kind) {
            3 -> throw UnsupportedOperationException()
            else -> DiscardingOutputTarget()
        }

    override fun createLayout(params: ScrollLayoutParams): ScrollLayout =
        ScrollLayoutImpl(params.startX, params.startY, params.endX, params.endY, params.steps)

    constructor(first: Int, second: Int) : this(6)

    override fun endFraction(): Float = 1.0f

    override fun startFraction(): Float = 0.0f

    fun matches(sequence: CharSequence): Boolean = false

    override fun isEmpty(): Boolean = true

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        @Suppress("DEPRECATION")
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    constructor(dataObject: WebPageState) : this(24)

    override fun echo(handle: Long): Long = handle

    companion object {
        @JvmField
        var instance: LiveChatHelper? = null

        /**
         * Opens a GET connection to the specified URL.
         *
         * @param urlString The URL to connect to.
         * @return An [HttpResponse] wrapping the opened connection.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(urlString: String): HttpResponse {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpResponse(0, connection)
        }

        /**
         * ```kotlin
         *      createLinePath(x1, y1, x2, y2)
         * ```
         * Creates a simple straight-line `Path` between two points.
         *
         * @param x1 The x-coordinate of the starting point.
         * @param y1 The y-coordinate of the starting point.
         * @param x2 The x-coordinate of the ending point.
         * @param y2 The y-coordinate of the ending point.
         *
         * @return A `Path` object representing a line from
         *         `(x1, y1)` to `(x2, y2)`.
         */
        @JvmStatic
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        /**
         * Deletes the [MarkerSpan]s around the cursor of [content].
         *
         * Only a collapsed selection is handled. The range starts [currentPoint]
         * before and ends [increase] after the cursor; with [delete] set these are
         * counted in whole code points, otherwise in chars. The range is then
         * widened to cover every span found in it and removed inside one batch
         * edit on [contentEditor].
         *
         * @return `true` if a range was deleted, `false` otherwise.
         */
        @JvmStatic
        fun deleteSpansInSelection(
            contentEditor: BatchEditor,
            content: Editable?,
            currentPoint: Int,
            increase: Int,
            delete: Boolean
        ): Boolean {
            if (content == null || currentPoint < 0 || increase < 0) {
                return false
            }

            var startOffset = Selection.getSelectionStart(content)
            var endOffset = Selection.getSelectionEnd(content)
            if (startOffset == -1 || endOffset == -1 || startOffset != endOffset) {
                return false
            }

            if (delete) {
                // Walk backward over whole code points; -1 marks a broken surrogate pair.
                var currentOffset = startOffset
                var remainingSpans = Math.max(currentPoint, 0)
                if (currentOffset < 0 || content.length < currentOffset || remainingSpans < 0) {
                    currentOffset = -1
                } else {
                    var iconMatrix = false
                    while (remainingSpans != 0) {
                        currentOffset--
                        if (currentOffset < 0) {
                            currentOffset = if (iconMatrix) -1 else 0
                            break
                        }
                        val curChar = content.get(currentOffset)
                        if (iconMatrix) {
                            if (!Character.isHighSurrogate(curChar)) {
                                currentOffset = -1
                                break
                            }
                            remainingSpans--
                            iconMatrix = false
                        } else if (!Character.isSurrogate(curChar)) {
                            remainingSpans--
                        } else if (Character.isHighSurrogate(curChar)) {
                            currentOffset = -1
                            break
                        } else {
                            iconMatrix = true
                        }
                    }
                }

                // Walk forward over whole code points; -1 marks a broken surrogate pair.
                var remainingAfter = Math.max(increase, 0)
                val length = content.length
                if (endOffset < 0 || length < endOffset || remainingAfter < 0) {
                    endOffset = -1
                } else {
                    var repeatMode = false
                    while (remainingAfter != 0) {
                        if (endOffset >= length) {
                            endOffset = if (repeatMode) -1 else length
                            break
                        }
                        val curChar = content.get(endOffset)
                        if (repeatMode) {
                            if (!Character.isLowSurrogate(curChar)) {
                                endOffset = -1
                                break
                            }
                            remainingAfter--
                            endOffset++
                            repeatMode = false
                        } else if (!Character.isSurrogate(curChar)) {
                            remainingAfter--
                            endOffset++
                        } else if (Character.isLowSurrogate(curChar)) {
                            endOffset = -1
                            break
                        } else {
                            endOffset++
                            repeatMode = true
                        }
                    }
                }

                startOffset = currentOffset
                if (startOffset == -1 || endOffset == -1) {
                    return false
                }
            } else {
                startOffset = Math.max(startOffset - currentPoint, 0)
                endOffset = Math.min(endOffset + increase, content.length)
            }

            val spans = content.getSpans(startOffset, endOffset, MarkerSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }
            for (span in spans) {
                val spanStart = content.getSpanStart(span)
                val spanEnd = content.getSpanEnd(span)
                startOffset = Math.min(spanStart, startOffset)
                endOffset = Math.max(spanEnd, endOffset)
            }
            // Clamp the widened range to the content
            val startOff = Math.max(startOffset, 0)
            val endOff = Math.min(endOffset, content.length)

            // Delete the range inside one batch edit
            contentEditor.beginBatchEdit()
            content.delete(startOff, endOff)
            contentEditor.endBatchEdit()
            return true
        }
    }
}
