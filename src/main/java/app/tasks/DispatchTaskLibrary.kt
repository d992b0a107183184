package app.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.lifecycle.b0_2
import androidx.lifecycle.p0_2
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.d_2
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.PruneWorkRunnableKt
import back.BackCallback
import back.BackDispatcher
import browser.PendingNavigation
import buffers.SourceInputStream
import cache.CacheStore
import classpath.ClasspathFileSystem
import classpath.ZipFiles
import com.web2native.MainActivity
import compat.BitmapOptionsCompat
import convert.Conversions
import database.OpenHelper
import database.OpenHelperHolder
import decode.BitmapDecoder
import decode.CatchingSource
import decode.DecodeResult
import decode.Drawing
import decode.ExifInputStream
import decode.ExifSupport
import decode.Orientation
import decode.ResourceMetadata
import descriptors.ClassDescriptor
import dimensions.Dimensions
import drawing.DrawNode
import exif.ExifReader
import flow.StateMachine
import geometry.PackedPoint
import gestures.PressGesture
import hashing.HashCodes
import host.ActivityHost
import imaging.ImagePipeline
import insets.InsetsController
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.l_2
import loader.LoadTask
import mapping.PairMapper
import nodes.NodeInvalidation
import observation.ObservedScope
import observation.StateObserver
import paths.FilePaths
import request.CacheHandle
import runtime.DerivedState
import saveable.SaveableEntry
import saveable.SaveableHolder
import screen.RestartRequest
import screen.ScreenState
import session.SessionState
import sizing.TargetSize
import state.StateHolder
import text.TextNode
import util.Factories
import widgets.ActionHolder
import widgets.ValueHolder

// Library branches of DispatchTask, kept apart from the app's kinds: lifecycle
// observers, snapshot reads, SQLite open helpers, Compose node invalidation, image decoding, WorkManager
// and save-state internals. They stay outside the build; the app's kind 7 (restart) is in DispatchTask.kt.
// The app's kinds 2 (load a pending URL) and 3 (vibrate: haptics) wait here too: their receivers
// browser.PendingNavigation and host.ActivityHost are declared nowhere yet. So does kind 7's second
// constructor wait here: screen.RestartRequest is declared nowhere (the update button uses the first).
class DispatchTask(val kind: Int, val target: Any?) : () -> Any? {
    constructor(target: MainActivity, request: RestartRequest) : this(7, target)

    override fun invoke(): Any? = when (kind) {
        0 -> (target as LifecycleHost).let { host ->
            host.lifecycle.a(HostObserver(host, 0))
            Unit
        }
        1 -> (target as StateHolder).snapshot().value
        2 -> (target as PendingNavigation).let { o ->
            (o.pendingUrl as String?)?.let { url -> o.navigated = true; o.load(url); o.pendingUrl = null }
            Unit
        }
        3 -> (target as ActivityHost).let { ms ->
            val activity = ms.owner as MainActivity
            if (Build.VERSION.SDK_INT >= 31)
                (activity.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
            else
                @Suppress("DEPRECATION") activity.getSystemService("vibrator") as Vibrator
        }
        4 -> ((target as ScreenState).controller.settings.enabled.value as Boolean)
        5 -> ((target as List<*>)[2] as Int)
        6 -> {
            val h = target as OpenHelperHolder
            val name = h.name
            (if (name != null && h.useNoBackupDirectory) {
                val file = File(h.context.noBackupFilesDir, name)
                OpenHelper(h.context, file.absolutePath, InsetsController(7), h.callback, h.allowDataLoss)
            } else {
                OpenHelper(h.context, h.name, InsetsController(7), h.callback, h.allowDataLoss)
            }).also { it.setWriteAheadLoggingEnabled(h.writeAheadLogging) }
        }
        8 -> (target as TextNode).let { fragment ->
            fragment.substitution = null
            NodeInvalidation.invalidateSemantics(fragment)
            NodeInvalidation.invalidateMeasurement(fragment)
            NodeInvalidation.invalidateDraw(fragment)
            true
        }
        9 -> { NodeInvalidation.invalidateDraw(target as DrawNode); Unit }
        10 -> { (target as ActionHolder).let { dialogState -> dialogState.action.invoke() }; Unit }
        11 -> (target as ValueHolder).let { dialogState -> dialogState.value }
        12 -> (target as ClassDescriptor).let { matcher -> HashCodes.combine(matcher, matcher.typeParameters) }
        13 -> LoadTask(1, target as CacheStore)
        14 -> (target as DerivedState).let { pager -> pager.currentValue() }
        15 -> (target as StateMachine).let { fsm ->
            fsm.moveTo(fsm.nextState)
            Unit
        }
        16 -> (target as ImagePipeline).let { req -> req.memoryCacheLazy.value as CacheHandle }
        17 -> sample(target as BitmapDecoder)
        18 -> b0_2.g(target as p0_2)
        19 -> WorkContinuationImpl.a(target as WorkContinuationImpl)
        20 -> (target as PreferenceUtils).lastCancelAllTimeMillis
        21 -> PruneWorkRunnableKt.a(target as WorkDatabase)
        22 -> BackCallback(target as BackDispatcher)
        23 -> {
            (target as PressGesture).let { pressGesture ->
                val position = (pressGesture.position.value as PackedPoint).packed
                // 9205357640488583168L is the packed "unspecified" sentinel
                if (position == 9205357640488583168L || PackedPoint.isInvalid(position)) null else pressGesture.mapper.map(position)
            }
        }
        24 -> l_2.i(target as Array<Any?>)
        25 -> (target as SaveableEntry).let { node -> node.saver.save(node, node.value ?: throw IllegalArgumentException("Value should be initialized")) }
        26 -> {
            var saved: Any? = null
            val host = (target as SaveableHolder).host
            if (host != null) {
                val bundle = Factories.bundleOf()
                host.saveState(bundle)
                if (!bundle.isEmpty) {
                    saved = bundle
                }
            }
            saved
        }
        27 -> { sendNotifications(target as StateObserver); Unit }
        28 -> { scan(target as ClasspathFileSystem) }
        else -> PairMapper.map(target as Pair<*, *>)
    }

    private fun sample(decoder: BitmapDecoder): Any {
        val options = BitmapFactory.Options()
        val decodeOptions = decoder.options
        val sourceResult = decoder.sourceResult
        val catching = CatchingSource(sourceResult.source(), 0)
        val buffered = Factories.buffer(catching)
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(SourceInputStream(buffered.peek(), 1), null, options)
        catching.exception?.let { throw it }
        options.inJustDecodeBounds = false
        val outMimeType = options.outMimeType
        val ordinal = decoder.orientationPolicy.ordinal
        val orientation = if (ordinal == 0) {
            Orientation.NONE
        } else if (ordinal == 1 && (outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType))) {
            Orientation.NONE
        } else if (ordinal != 1 && ordinal != 2) {
            throw NoWhenBranchMatchedException()
        } else {
            val exif = ExifReader(ExifInputStream(SourceInputStream(buffered.peek(), 1), 0))
            val attribute = exif.getAttribute("Orientation")
            val exifOrientation = if (attribute != null) {
                try {
                    attribute.intValue(exif.byteOrder)
                } catch (e: NumberFormatException) {
                    1
                }
            } else {
                1
            }
            // EXIF orientations 2, 4, 5 and 7 are mirrored
            val flipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
            Orientation(exif.rotationDegrees(), flipped)
        }
        val degrees = orientation.degrees
        val flipped = orientation.flipped
        catching.exception?.let { throw it }
        options.inMutable = false
        if (Build.VERSION.SDK_INT >= 26) {
            decodeOptions.colorSpace?.let { BitmapOptionsCompat.setPreferredColorSpace(options, it) }
        }
        val context = decodeOptions.context
        val size = decodeOptions.size
        options.inPremultiplied = decodeOptions.premultiplied
        var config = decodeOptions.config
        if ((flipped || degrees > 0) && (config == null || Conversions.isHardware(config))) {
            config = Bitmap.Config.ARGB_8888
        }
        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
            config = Bitmap.Config.RGB_565
        }
        options.inPreferredConfig = if (Build.VERSION.SDK_INT >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
        val metadata = sourceResult.metadata()
        if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                val srcWidth = if (degrees == 90 || degrees == 270) outHeight else outWidth
                val srcHeight = if (degrees == 90 || degrees == 270) outWidth else outHeight
                val scale = decodeOptions.scale
                val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                val sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }.let { if (it < 1) 1 else it }
                options.inSampleSize = sampleSize
                val widthRatio = dstWidth / (srcWidth / sampleSize.toDouble())
                val heightRatio = dstHeight / (srcHeight / sampleSize.toDouble())
                val multiplier = when (scale.ordinal) {
                    0 -> Math.max(widthRatio, heightRatio)
                    1 -> Math.min(widthRatio, heightRatio)
                    else -> throw NoWhenBranchMatchedException()
                }.let { m -> if (decodeOptions.allowInexactSize && m > 1.0) 1.0 else m }
                options.inScaled = multiplier != 1.0
                if (multiplier != 1.0) {
                    if (multiplier > 1.0) {
                        options.inDensity = Conversions.roundToInt(Integer.MAX_VALUE / multiplier)
                        options.inTargetDensity = Integer.MAX_VALUE
                    } else {
                        options.inDensity = Integer.MAX_VALUE
                        options.inTargetDensity = Conversions.roundToInt(Integer.MAX_VALUE * multiplier)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
        }
        var bitmap = buffered.use { BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options) }
        catching.exception?.let { throw it }
        if (bitmap == null) {
            throw IllegalStateException(
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source " +
                    "(e.g. network, disk, or memory) as it's not encoded as a valid image format.",
            )
        }
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (flipped || degrees > 0) {
            val matrix = Matrix()
            val centerX = bitmap.width / 2f
            val centerY = bitmap.height / 2f
            if (flipped) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            if (degrees > 0) matrix.postRotate(degrees.toFloat(), centerX, centerY)
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(bounds)
            if (bounds.left != 0.0f || bounds.top != 0.0f) matrix.postTranslate(-bounds.left, -bounds.top)
            val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            val transformed = if (degrees == 90 || degrees == 270) Bitmap.createBitmap(bitmap.height, bitmap.width, bitmapConfig)
            else Bitmap.createBitmap(bitmap.width, bitmap.height, bitmapConfig)
            Canvas(transformed).drawBitmap(bitmap, matrix, Drawing.paint)
            bitmap.recycle()
            bitmap = transformed
        }
        return DecodeResult(BitmapDrawable(context.resources, bitmap), options.inSampleSize > 1 || options.inScaled)
    }

    private fun sendNotifications(observer: StateObserver) {
        do {
            synchronized(observer.lock) {
                if (!observer.sending) {
                    observer.sending = true
                    try {
                        val scopes = observer.scopes
                        val content = scopes.content
                        val size = scopes.size
                        for (index in 0 until size) {
                            val scope = content[index] as ObservedScope
                            val changed = scope.changedValues
                            val onChanged = scope.onChanged
                            val elements = changed.elements
                            val metadata = changed.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    // Each metadata word covers 8 slots; skip words with no full slot
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (offset in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                onChanged.invoke(elements[(group shl 3) + offset])
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                            changed.clear()
                        }
                    } finally {
                        observer.sending = false
                    }
                }
            }
        } while (observer.drainChanges())
    }

    private fun scan(fileSystem: ClasspathFileSystem): Any? {
        val classLoader = fileSystem.classLoader
        val systemFileSystem = fileSystem.systemFileSystem
        val directories = Collections.list(classLoader.getResources(""))
        val fileRoots = ArrayList<Pair<*, *>>()
        for (url in directories) {
            val root = if (url.protocol != "file") null else Pair(systemFileSystem, FilePaths.toPath(File(url.toURI())))
            if (root != null) {
                fileRoots.add(root)
            }
        }
        val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
        val jarRoots = ArrayList<Pair<*, *>>()
        for (url in manifests) {
            val urlString = url.toString()
            var root: Pair<*, *>? = null
            if (urlString.startsWith("jar:file:")) {
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart != -1) {
                    // Strip the "jar:" prefix and the "!/..." entry suffix to get the jar file URI
                    val zip = ZipFiles.open(FilePaths.toPath(File(URI.create(urlString.substring(4, suffixStart)))), systemFileSystem, d_2(13))
                    root = Pair(zip, ClasspathFileSystem.ROOT)
                }
            }
            if (root != null) {
                jarRoots.add(root)
            }
        }
        return fileRoots + jarRoots
    }
}
