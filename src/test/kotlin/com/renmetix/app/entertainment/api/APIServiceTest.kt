package com.renmetix.app.entertainment.api

import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.settools.api.DataParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** The API layer through the real Retrofit stack against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class APIServiceTest {
    @Test
    fun headerProtectedCallNeedsTheTokenMadeFromTheBasicSetting() {
        assertTrue(APIService.getLeaveNews().blockingGet().isNotEmpty())
        APIService.isNeedEncrypt = false
        try {
            val refused = runCatching { APIService.getLeaveNews().blockingGet() }.exceptionOrNull()
            assertEquals(401, (refused as HttpException).code())
        } finally {
            APIService.isNeedEncrypt = true
        }
    }

    @Test
    fun pagesLookupsAndSearch() {
        val first = APIService.getVideoPageList(0).blockingGet()
        val second = APIService.getVideoPageList(1).blockingGet()
        assertTrue(first.isNotEmpty() && second.isNotEmpty())
        assertTrue(first.map { it.captionText }.intersect(second.map { it.captionText }.toSet()).isEmpty())

        val found = APIService.getSearchResult("金曲", 0).blockingGet().results
        assertTrue(found.any { it.shortSlug.contains("金曲") })
        assertTrue(APIService.getSearchResult("沒有這則新聞", 0).blockingGet().results.isEmpty())

        val news = found.first { it.shortSlug.contains("金曲") }
        val article = APIService.getNewsContent(news.newsID).blockingGet().currentContent
        assertEquals(news.newsID, article.newsContent.first().dataList.newsID)
        val album = APIService.getPictureList(999, 0, 50).blockingGet().first()
        assertNotEquals(0, APIService.getPictureContent(album.projectId).blockingGet().photoLists.size)
    }

    @Test
    fun bottomBarAndMemberColumnsComeFromTheXmlResources() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = APIService.getBottomBar(context).blockingGet()
        assertEquals(listOf("news", "video", "live", "project", "picture"), tabs.map { it.id })

        val member = DataParser.gson.fromJson(
            """{"getObject":{"id":12,"subId":"M000012","userName":"王小明","Gender":"2"}}""",
            MemberInfoModel::class.java
        )
        val columns = APIService.getMemberProfileColumns(context, member).blockingGet()
        assertEquals("王小明", columns.first { it.id == "userName" }.value)
        assertEquals("女", columns.first { it.id == "Gender" }.value)
        assertEquals(listOf(0, 1, 1, 1, 1, 1, 2, 3), columns.map { it.type })
    }
}
