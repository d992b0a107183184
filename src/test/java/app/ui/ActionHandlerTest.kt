package app.ui

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.config.MappingData
import app.config.PageMenu
import app.config.PageMenuItem
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    // Which bottom-navigation item a loaded URL selects: an exact or start mapping, else the item's regEx
    @Test
    fun tabForUrl() {
        val state = Robolectric.buildActivity(MainActivity::class.java).setup().get().dataObject
        state.configState.value = state.appConfig!!.copy(
            bottomNavigation = PageMenu(
                listOf(
                    PageMenuItem(mapping = listOf(MappingData("https://example.com/", "exact")), title = "Home"),
                    PageMenuItem(mapping = listOf(MappingData("https://example.com/shop", "start")), title = "Shop"),
                    PageMenuItem(regEx = "https://example\\.com/blog/.*", title = "Blog"),
                )
            )
        )
        val index = mutableIntStateOf(-1)
        val title = mutableStateOf("")
        fun select(url: String): Int {
            state.webView!!.loadUrl(url)
            ActionHandler(state, index, title, 1).invoke(100)
            return index.intValue
        }

        assertEquals(0, select("https://example.com/"))
        assertEquals(1, select("https://example.com/shop/cart"))
        assertEquals(2, select("https://EXAMPLE.com/blog/news"))
        assertEquals("Blog", title.value)
        assertEquals(-1, select("https://example.com/about"))
        assertFalse(state.footer.value)
        // lets Compose take in the state written here before the next test resets the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }
}
