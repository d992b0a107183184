package com.web2native

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import app.ResultUtils
import app.config.AppConfig
import app.config.AppConfigLoader
import app.network.PrintTask
import app.network.WebPageState
import app.webview2.showLivePreview
import kotlinx.serialization.json.Json

/**
 * The app's start: reads the bundled assets/appConfig.json, decodes it to [AppConfig] and builds the
 * page state from it, then shows its screens.
 */
class MainActivity : ComponentActivity() {
    lateinit var dataObject: WebPageState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonString = AppConfigLoader.readAssetConfig(this)!!
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), jsonString)
        dataObject = WebPageState(this, this, config)
        ResultUtils.currentPageState = dataObject
        // Lays the window out for the page: insets, full screen (PrintTask kind 0 starts the ScreenController)
        runOnUiThread(PrintTask(dataObject.bridge, 0))
        setContent { showLivePreview(dataObject) }
    }

    // Registers the in-app update flow's result callbacks
    fun registerHandlers(onResult: (Any?) -> Any?, callback: (Any?) -> Any?) =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { callback(onResult(it)) }
}
