/*
 * Tests the live tab and the live content page. In the tab, one sub-page lists lives and the other
 * lists programme groups from the stub data. A live opens LiveContentActivity, whose adapter rows
 * are its streams followed by one text row, while programmes open the player page with a reordered
 * video list. Other tests open the live page directly by slvid: one live has an external url, one
 * has no extra streams, and one is unknown to the server. The helpers scroll a row into place and
 * wait before reading it, since RecyclerView binds only the rows it lays out.
 */
package com.renmetix.app.entertainment.live

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.livecontent.LiveContentActivity
import com.renmetix.app.entertainment.livecontent.LiveContentAdapter
import com.renmetix.app.entertainment.livecontent.model.LiveContentModel.MultiLive
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity
import com.renmetix.app.entertainment.waitUntil
import com.renmetix.app.entertainment.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveTest {
    /**
     * This is a getter, so each read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling makes the list bind the row, and the wait lets the main looper run the layout
        // that creates its holder.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Pages sit one level down, in home's fragments' child managers. single() demands exactly one
     * fragment of type T, so its tab must already be selected.
     */
    private inline fun <reified T : Fragment> pageList(home: HomePageActivity): RecyclerView =
        home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>()
            .single().requireView().findViewById(R.id.vBaseRecyclerView)

    private fun livePage(intent: Intent): Pair<LiveContentActivity, RecyclerView> {
        val page = Robolectric.buildActivity(LiveContentActivity::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.vVideoListLayout)
        // The wait ends either when the adapter is set or when the page finishes, which it does
        // when the live opens elsewhere.
        waitUntil { list.adapter != null || page.isFinishing }
        return page to list
    }

    private fun liveIntent(slvid: Int) = Intent(app, LiveContentActivity::class.java).putExtra(LiveContentActivity.KEY_SLVID, slvid)

    private fun shareText(page: LiveContentActivity): String? {
        // The share item starts a chooser, and the shared text is carried by the intent in its
        // EXTRA_INTENT.
        page.findViewById<CustomToolbar>(R.id.vVideoListToolbar).menu.performIdentifierAction(R.id.share, 0)
        return shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Suppress("UNCHECKED_CAST")
    private fun videoTitles(intent: Intent) =
        (intent.getSerializableExtra(VideoPlayerPageActivity.KEY_VIDEO_LIST) as ArrayList<VideoModel>).map { it.title }

    @Test
    fun liveTabOpensALivePageWithItsStreamsAndTheProgrammesOpenThePlayerPage() {
        val home = StartApp.launchToHome() as HomePageActivity
        home.selectBottomBar("live")
        waitUntil { texts(home, R.id.vLiveTitle).isNotEmpty() }
        val tabs = home.findViewById<TabLayout>(R.id.vLiveTab)
        assertEquals(listOf("直播", "節目"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(listOf("直播"), texts(home, R.id.vToolbarTitle))
        val lives = pageList<LiveListFragment>(home)
        assertEquals(3, lives.adapter!!.itemCount)
        assertEquals(listOf("金曲獎星光大道直播", "韓團見面會獨家直播"), texts(home, R.id.vLiveTitle).take(2))

        row(lives, 0).findViewById<View>(R.id.vLiveListLayout).performClick()
        val open = shadowOf(app).nextStartedActivity
        // The first live row opens LiveContentActivity with slvid 501 under the "key_slvid" extra.
        assertEquals(LiveContentActivity::class.java.name to 501, open.component!!.className to open.getIntExtra("key_slvid", 0))
        val (page, list) = livePage(open)
        val rows = (list.adapter as LiveContentAdapter).mLiveContentViewList
        // The rows are three streams (type 1) and then the text row (type 0). The ids compared are
        // what follows "v=" in each stream's mobile url.
        assertEquals(listOf(1, 1, 1, 0), rows.map { it.type })
        assertEquals(listOf("Lv1Ab2Cd3Ef", "Lv4Gh5Ij6Kl", "Lv7Mn8Op9Qr"),
            rows.take(3).map { (it.data as MultiLive).mobileUrl.substringAfter("v=") })
        // The first registered player must sit inside vLiveVideoView, which is found by walking up
        // its parent chain.
        val player = VideoPlayCallback.videoList[0]!!.youtubeManager!!.vYoutubePlayerView
        assertTrue(generateSequence(player as View) { it.parent as? View }.any { it.id == R.id.vLiveVideoView })
        // The share text is the live's title, " | ", and the watch url of the first stream.
        assertEquals("金曲獎星光大道直播 | https://www.youtube.com/watch?v=Lv1Ab2Cd3Ef", shareText(page))

        // Row 3 is the text row. Scrolling to it binds its title, time and content for texts() to
        // read.
        val text = row(list, 3)
        assertEquals(listOf("金曲獎星光大道直播", "2025/05/20 12:00", "金曲獎星光大道直播，鎖定直播不錯過。"),
            texts(page, R.id.vLiveTitle) + texts(page, R.id.vLiveTime) + texts(page, R.id.vLiveContent))
        text.findViewById<View>(R.id.vWriteMessageBtn).performClick()
        val comments = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, comments.component!!.className)
        // The comment button opens the WebView on a page for live 501.
        assertEquals("https://www.facebook.com/sample.page/live/501", comments.getStringExtra("web_url"))

        tabs.getTabAt(1)!!.select()
        waitUntil { texts(home, R.id.vProgramsContent).isNotEmpty() }
        val groups = pageList<ProgramsFragment>(home)
        assertEquals(3, groups.adapter!!.itemCount)
        val group = row(groups, 0)
        assertEquals("金曲獎入圍歌手專訪", texts(home, R.id.vProgramsContent).first())
        assertEquals("星光大道", texts(home, R.id.vProgramsTitle).first())
        group.findViewById<View>(R.id.vProgramsContentLayout).performClick()
        // A group's content opens the player with the group's list in order.
        assertEquals(listOf("金曲獎入圍歌手專訪", "天后新歌MV首播", "電影預告搶先看", "夜市小吃大挑戰"),
            videoTitles(shadowOf(app).nextStartedActivity))
        // Tapping item 1 of the group's inner list starts from that item and moves the earlier
        // ones to the end: a, b, c, d becomes c, d, a, b.
        row(group.findViewById(R.id.vProgramsRecycler), 1).performClick()
        assertEquals(listOf("電影預告搶先看", "夜市小吃大挑戰", "金曲獎入圍歌手專訪", "天后新歌MV首播"),
            videoTitles(shadowOf(app).nextStartedActivity))
    }

    @Test
    fun aLiveWithAnExternalUrlOpensTheWebViewInsteadOfTheLivePage() {
        // For slvid 502, which has an external url, the page opens the WebView with that url and
        // the live's title, sets no adapter and finishes.
        val (page, list) = livePage(liveIntent(502))
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://event.media.example/live/kpop-fanmeeting" to "韓團見面會獨家直播",
            web.getStringExtra("web_url") to web.getStringExtra("web_view"))
        assertNull(list.adapter)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aLiveWithoutMultiLiveStillShowsItsMainStreamAndText() {
        val (page, list) = livePage(liveIntent(503))
        val rows = (list.adapter as LiveContentAdapter).mLiveContentViewList
        // Live 503 has no multi-live streams, so only its main stream row and the text row are
        // shown, and sharing uses that main stream.
        assertEquals(listOf(1, 0), rows.map { it.type })
        assertEquals("跨年晚會彩排直播 | https://www.youtube.com/watch?v=Lv3Yz4Ab5Cd", shareText(page))
    }

    @Test
    fun aLiveTheServerDoesNotHaveEndsLoadingWithTheErrorMessage() {
        // slvid 999 is not in the stub data. The view model must end with the network error
        // message and isLoading false.
        val live = Robolectric.buildActivity(LiveContentActivity::class.java, liveIntent(999)).setup().get().mLiveContentViewModel
        waitUntil { live.errorMessage.value != null }
        assertEquals("網路連線異常，請稍後再試" to false, live.errorMessage.value to live.isLoading.value)
    }
}
