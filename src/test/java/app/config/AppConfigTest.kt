package app.config

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppConfigTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun parsesNestedClassesThroughTheirSerializers() {
        val config = json.decodeFromString(AppConfig.serializer(), """
            {
              "websiteLink": "https://shop.example/",
              "appName": "Shop",
              "unknownKey": 1,
              "splash": { "backgroundColor": "#112233", "showGradient": true, "gradient": "90,#000000,#ffffff", "logoUrl": null },
              "navigationLoader": { "enable": true, "loaderColor": "#FF0000" },
              "w2nHeader": { "data": [ { "regex": ".*", "tabs": [ { "link": "https://shop.example/a", "label": "A" } ] } ] },
              "bottomNavigation": { "items": [ { "regEx": ".*cart.*", "title": "Cart",
                  "mapping": [ { "link": "https://shop.example/cart", "type": "exact" } ] } ] },
              "customRequestHeaders": [ { "name": "X-App", "value": "device" } ],
              "floatingButton": { "data": [ { "url": "https://shop.example/help", "position": "bottom-right" } ] }
            }
        """)

        assertEquals("https://shop.example/", config.websiteLink)
        assertEquals("Shop", config.appName)
        // splash: set fields are read, absent ones keep the class defaults, an explicit null stays null
        val splash = config.splash!!
        assertEquals("#112233", splash.backgroundColor)
        assertEquals(true, splash.showGradient)
        assertEquals("90,#000000,#ffffff", splash.gradient)
        assertEquals("DEFAULT", splash.customizationType)
        assertEquals("ONE_TIME", splash.videoPlayBack)
        assertNull(splash.logoUrl)
        // loader: the bit mask gives absent fields their defaults
        val loader = config.navigationLoader!!
        assertEquals(true, loader.enable)
        assertEquals("#FF0000", loader.loaderColor)
        assertEquals("MEDIUM", loader.animationSize)
        assertEquals(0.8, loader.loadPercentOffset)
        // absent fields of the header stay null
        val header = config.w2nHeader!!.data!![0]!!
        assertEquals("A", header.tabs!![0]!!.label)
        assertNull(header.mapping)
        val item = config.bottomNavigation!!.items!![0]!!
        assertEquals("exact", item.mapping!![0]!!.type)
        assertEquals("Cart", item.title)
        assertEquals("device", config.customRequestHeaders!![0].value)
        assertEquals("https://shop.example/help", config.floatingButton!!.data!![0].url)
        // fields absent from the JSON keep AppConfig's defaults
        assertEquals(true, config.allowDoubleBack)
        assertEquals(70.0, config.splashHidePercent)
    }

    @Test
    fun parseVersionReadsVOrGivesMinusOne() {
        assertEquals(7, AppConfigLoader.parseVersion("""{ "v": 7, "websiteLink": "https://shop.example/" }"""))
        assertEquals(-1, AppConfigLoader.parseVersion("""{ "websiteLink": "https://shop.example/" }"""))
        assertEquals(-1, AppConfigLoader.parseVersion("this is not a config"))
        assertEquals(-1, AppConfigLoader.parseVersion("  "))
    }
}
