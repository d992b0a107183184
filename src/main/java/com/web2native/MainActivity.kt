package com.web2native

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.config.AppConfig
import app.config.AppConfigLoader
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * The app's start: reads the bundled assets/appConfig.json and decodes it to [AppConfig].
 */
class MainActivity : ComponentActivity() {
    var appConfig: AppConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val jsonString = AppConfigLoader.readAssetConfig(this)
        if (jsonString != null) {
            appConfig = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer().nullable, jsonString)
        }
    }
}
