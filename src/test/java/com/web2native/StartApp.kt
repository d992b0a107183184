package com.web2native

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (not a test: run it with `mvn -q test -Dtest=StartApp`, see README):
 * launches MainActivity with the bundled appConfig.json, prints what the screen shows and writes
 * target/splash.png and target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        println("websiteLink: ${state.appConfig?.websiteLink}")
        println("appName: ${state.appConfig?.appName}")
        // the splash, then the screen it gives way to
        for ((name, millis) in listOf("splash" to 300L, "screen" to 5000L)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
            println("$name: route ${state.navController?.currentDestination?.route}, texts ${screenTexts(activity)}")
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val png = File("target/$name.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("$name screenshot: ${png.absolutePath}")
        }
        println("status bar: #%06X".format(activity.window.statusBarColor and 0xFFFFFF))
        println("web view: ${state.webView?.url}")
    }
}
