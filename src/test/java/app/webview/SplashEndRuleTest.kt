package app.webview

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.network.WebPageState
import com.web2native.MainActivity
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashEndRuleTest {
    // the page state of a started activity (not drawn) whose splash timer runs with this config
    private fun splashWith(config: String): WebPageState {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        val state = activity.dataObject
        state.configState.value = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), config)
        PageComposables.splashPending = true
        activity.lifecycleScope.launch { SplashTimeoutJob(state) }
        return state
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun withoutProgressTrackingTheSplashEndsAfterItsTime() {
        val state = splashWith("""{ "websiteLink": "https://example.com/", "splashTiming": 1500 }""")

        idle(1499)
        assertFalse(state.readySignal.isCompleted)
        idle(1)
        assertTrue(state.readySignal.isCompleted)
    }

    @Test
    fun withProgressTrackingItEndsWhenThePageReachesTheHidePercent() {
        val state = splashWith("""{ "websiteLink": "https://example.com/", "splashTiming": 1500,
            "splashScreenLoadingObserver": true, "splashHidePercent": 60 }""")

        idle(5000)
        state.progressSource?.progress?.value = 59
        assertFalse(state.readySignal.isCompleted)
        state.progressSource?.progress?.value = 60
        assertTrue(state.readySignal.isCompleted)
    }
}
