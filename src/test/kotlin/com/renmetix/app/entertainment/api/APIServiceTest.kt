/*
 * Checks that the bottom bar tabs and the member profile columns are built from the app's own XML
 * resources through Robolectric's application context. Each APIService call returns a single that
 * the test blocks on.
 */
package com.renmetix.app.entertainment.api

import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.settools.api.DataParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The API calls that read the app's own XML resources. */
@RunWith(RobolectricTestRunner::class)
class APIServiceTest {
    @Test
    fun bottomBarAndMemberColumnsComeFromTheXmlResources() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = APIService.getBottomBar(context).blockingGet()
        assertEquals(listOf("news", "video", "live", "project", "picture"), tabs.map { it.id })

        // The member is parsed with the same Gson instance the app's parser holds, so keys such as
        // "getObject" and "Gender" are read as the app reads them.
        val member = DataParser.gson.fromJson(
            """{"getObject":{"id":12,"subId":"M000012","userName":"王小明","Gender":"2"}}""",
            MemberInfoModel::class.java
        )
        val columns = APIService.getMemberProfileColumns(context, member).blockingGet()
        assertEquals("王小明", columns.first { it.id == "userName" }.value)
        assertEquals("女", columns.first { it.id == "Gender" }.value)
        // The eight columns come in resource order with types 0, then five of 1, then 2 and 3. The
        // gender column shows a label for the code "2", not the raw code.
        assertEquals(listOf(0, 1, 1, 1, 1, 1, 2, 3), columns.map { it.type })
    }
}
