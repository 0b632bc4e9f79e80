package com.renmetix.app.entertainment

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartToHomeTest {
    @Test
    fun launcherReachesTheHomePageWithTheServedNews() {
        val home = StartApp.launchToHome()
        val served = JsonParser.parseString(File("stubs/data/news.json").readText()).asJsonArray
            .map { it.asJsonObject["shortSlug"].asString }.toSet()
        val shown = StartApp.newsTitles(home)
        assertTrue(shown.isNotEmpty())
        assertTrue(shown.toString(), served.containsAll(shown))
        assertEquals(listOf("新聞", "影音", "直播", "專題", "圖集"), StartApp.texts(home, R.id.vBottomBarTitle))
    }
}
