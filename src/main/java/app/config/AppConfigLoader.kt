/*
 * Reads the bundled appConfig.json asset as UTF-8 text and extracts its integer v field. Every
 * failure becomes a null or -1 result instead of an exception. Callers pass the string from
 * readAssetConfig to parseVersion, and scopeHolder exposes scope's nullable value as read-only.
 */
package app.config

import com.web2native.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object AppConfigLoader {
    val scope = MutableStateFlow<Any?>(null)
    val scopeHolder = scope.asStateFlow()

    fun readAssetConfig(activity: MainActivity): String? {
        var configInput: InputStream? = null
        try {
            configInput = activity.assets.open("appConfig.json")
        } catch (e: IOException) {
        }

        if (configInput == null) {
            return null
        } else {
            try {
                // The whole asset is taken in a single read into a buffer sized by available(),
                // then the stream is closed before the bytes are decoded.
                val size = configInput.available()
                val buffer = ByteArray(size)
                configInput.read(buffer)
                configInput.close()
                return String(buffer, Charset.forName("UTF-8"))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun parseVersion(json: String): Int {
        if (!json.isBlank()) {
            try {
                val version = Json {
                    ignoreUnknownKeys = true
                }.decodeFromString(AppConfigVersion.serializer(), json)
                // Example: {"v":3,"x":1} gives 3 because unknown keys are ignored. {"x":1}, blank
                // text or malformed JSON all give -1, and so does an explicit "v":-1.
                return version.v ?: -1
            } catch (_: Exception) {
            }
        }
        return -1
    }
}
