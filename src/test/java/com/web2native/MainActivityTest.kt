package com.web2native

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startReadsTheBundledConfig() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("https://example.com/", activity.dataObject.appConfig?.websiteLink)
        assertEquals("web2native", activity.dataObject.appConfig?.appName)
    }
}
