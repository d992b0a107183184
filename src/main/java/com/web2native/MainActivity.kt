package com.web2native

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ResultUtils
import app.config.AppConfig
import app.config.AppConfigLoader
import app.monitor.NetworkMonitor
import app.network.LifecycleWatcher
import app.network.BridgeTask
import app.network.WebPageState
import app.webview.NotificationPermissionJob
import app.webview2.ShortcutUpdater
import app.webview2.handleIntent
import app.webview2.showLivePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The app's start: reads the bundled assets/appConfig.json, decodes it to [AppConfig] and builds the
 * page state from it, then shows its screens.
 */
class MainActivity : ComponentActivity() {
    lateinit var dataObject: WebPageState
    // The connectivity service the network watch uses (LifecycleWatcher)
    var networkMonitor: NetworkMonitor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonString = AppConfigLoader.readAssetConfig(this)!!
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), jsonString)
        dataObject = WebPageState(this, this, config)
        ResultUtils.currentPageState = dataObject
        handleIntent(dataObject, intent)
        ShortcutUpdater(dataObject).update()
        // Lays the window out for the page: insets, full screen (BridgeTask kind 0 starts the ScreenController)
        runOnUiThread(BridgeTask(dataObject.bridge, 0))
        setContent { showLivePreview(dataObject) }
        networkMonitor = NetworkMonitor(getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
        lifecycleScope.launch { LifecycleWatcher(this@MainActivity).watch() }
        // The notifications set-up: setupNotifications, for a config with a oneSignalId
        lifecycleScope.launch(block = NotificationPermissionJob(dataObject, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(dataObject, intent)
    }

    // Registers the in-app update flow's result callbacks
    fun registerHandlers(onResult: (Any?) -> Any?, callback: (Any?) -> Any?) =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { callback(onResult(it)) }
}
