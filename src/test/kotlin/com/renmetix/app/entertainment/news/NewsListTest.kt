/*
 * Runs the home page's first news tab under Robolectric against served JSON and checks several
 * behaviours: the block order taken from the home config, the ad rows, the banners, paging,
 * pull-to-refresh and layout switches. Each test reaches the list through shownFragment and
 * shownList, which wait for the resumed NewsListFragment inside NewsFragment. The test then reads
 * every row's view type with types and brings rows on screen with holderAt or swipeTo before
 * touching them. Taps are checked by popping the next started intent with nextStarted, so each tap
 * must start exactly one activity. Loads are asynchronous, so every check that follows a load sits
 * inside waitUntil. withData rewrites a served file for the length of one block, and withServerAt
 * points requests at a path that fails.
 */
package com.renmetix.app.entertainment.news

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withData
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.news.viewmodel.NewsListViewModel
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.picturelist.PictureContentActivity
import com.renmetix.app.entertainment.projectlist.ProjectNewsListActivity
import com.renmetix.app.entertainment.setting.openSettings
import com.renmetix.app.entertainment.setting.row
import com.renmetix.app.entertainment.videolist.VideoListFragment
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The 最新 tab (menu 8) of the home page, against stubs/data (HomeConfig_release.json orders its blocks). */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {

    @Test
    fun blocksFollowTheHomeConfigAndARowOpensItsArticleWithTheIdsOfItsList() {
        val home = StartApp.launchToHome() as HomePageActivity
        val list = shownList(home)
        // Live 1, carousel, live 2, the first 4 news (list ad 11 at place 3), video, projects (5), pictures,
        // projects (6), then the other news with list ad 17 at places 2 and 6; every sixth news row is big.
        waitUntil { types(list).take(12) == listOf(0, 1, 2, 10, 10, 503, 10, 10, 4, 5, 7, 6) }
        // Rows 12 to 19 carry the two other ad rows and a big news row at 19, confirming that ad
        // places count from the start of the remaining news.
        assertEquals(listOf(10, 503, 10, 10, 10, 503, 10, 9), types(list).subList(12, 20))
        // 110 rows = 100 news of the first page + 3 ad rows + 7 other rows (types 0, 1, 2, 4, 5, 7
        // and 6).
        assertEquals(110, list.adapter!!.itemCount)
        // Exactly three ad rows in all, so no ad repeats further down the 100 news.
        assertEquals(3, types(list).count { it == 503 })
        assertEquals("金曲獎星光大道直播", text(holderAt(list, 0), R.id.vLiveTitle))
        assertEquals("韓團見面會獨家直播", text(holderAt(list, 2), R.id.vLiveTitle))
        // Positions 8 to 11 are the four block rows, each with its own title view.
        assertEquals(listOf("影音專區", "特別企劃", "精選圖集", "專題報導"), (8..11).map { text(holderAt(list, it), R.id.vBlockTitle) })
        // Swiped down and back up, a recycled ad holder shows its own row's ad.
        for ((position, unit) in listOf(5 to "/1234/sete_list_1", 13 to "/1234/sete_list_2", 5 to "/1234/sete_list_1")) {
            // swipeTo scrolls in small steps, so the holder of row 5 can be recycled into row 13
            // and back; the unit read each time must belong to the row now bound, not the one
            // before.
            val ad = swipeTo(list, position).findViewById<ViewGroup>(R.id.vAdLayout)
            // The ad view is added asynchronously; exactly one child means a rebind replaced the
            // earlier ad instead of adding a second one beside it.
            waitUntil { ad.childCount == 1 }
            assertEquals(unit, (ad.getChildAt(0) as AdManagerAdView).adUnitId)
        }

        // The banner pager (3 banners, a wrap copy at each end) above the list; each banner opens its URL.
        val banners = shownFragment(home).requireView().findViewById<ViewPager>(R.id.vBannerViewPager)
        // Five pages are three banners plus a wrap copy at each end; at least three banner views
        // must be laid out before they are clicked.
        waitUntil { banners.adapter?.count == 5 && banners.isShown && views(banners, R.id.vBanner).size >= 3 }
        // Each click must start one activity or nextStarted fails on !!; only one of the three id
        // extras is set per intent, so summing them with the default 0 yields that single id.
        val opened = views(banners, R.id.vBanner).map { it.performClick(); nextStarted() }.map { i ->
            i.component!!.className.substringAfterLast('.') to listOf(ProjectNewsListActivity.KEY_PROJECT_ID,
                NewsContentActivity.KEY_NEWS_ID, PictureContentActivity.KEY_PHOTO_ID).sumOf { i.getIntExtra(it, 0) }
        }
        // Compared as a set, so a wrap copy that opens the same target as its banner collapses
        // into one entry.
        assertEquals(setOf("ProjectNewsListActivity" to 301, "NewsContentActivity" to 1004, "PictureContentActivity" to 201), opened.toSet())

        // Position 3 is the first news row, i.e. the newest article of the served page.
        holderAt(list, 3).performClick()
        val article = nextStarted()
        assertEquals(NewsContentActivity::class.java.name, article.component!!.className)
        assertEquals(1001, article.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        // The id list sent with the article equals all 100 first-page ids, newest first, as
        // firstPageIds rebuilds them from the data files.
        assertEquals(firstPageIds(), article.getIntegerArrayListExtra(NewsContentActivity.KEY_NEWS_ID_ARRAY))

        // An assign-page project (304) opens as its project page.
        val projects = holderAt(list, 11)
        // The project rows sit in their own nested list, so the title is searched by text; first
        // throws if project 304 is absent.
        views(projects, R.id.vProjectTitle).first { (it as TextView).text == "跨年晚會全攻略" }.performClick()
        assertEquals(304, nextStarted().getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))

        // The video block's see-more switches the home content to VideoListFragment instead of
        // starting an activity.
        holderAt(list, 8).findViewById<View>(R.id.vSeeMore).performClick()
        waitUntil { home.supportFragmentManager.findFragmentById(R.id.vContent) is VideoListFragment }
    }

    @Test
    fun loadMoreAppendsTheNextPageAndALayoutSwitchReloadsFromTheFirst() {
        val home = StartApp.launchToHome() as HomePageActivity
        val list = shownList(home)
        waitUntil { list.adapter!!.itemCount == 110 }
        // Scrolling far past the end triggers the next page; 120 rows = 110 news + the same 3 ad
        // rows + 7 other rows.
        list.scrollBy(0, 1_000_000)
        waitUntil { list.adapter!!.itemCount == 120 }
        // The appended page gets no ad rows of its own.
        assertEquals(3, types(list).count { it == 503 })
        // Past the last page: page 2 is asked for, comes back empty and adds nothing.
        list.scrollBy(0, 1_000_000)
        // The empty page leaves the count at 120, so only the request log shows that page 2 was
        // asked for.
        waitUntil { requests().any { "GetNews/8/2/100" in it } }
        holderAt(list, 119).performClick()
        val last = nextStarted()
        // Row 119 is the last row; its id list holds all 110 loaded news of both pages, not just
        // the page the row came from.
        assertEquals(2086, last.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        assertEquals(110, last.getIntegerArrayListExtra(NewsContentActivity.KEY_NEWS_ID_ARRAY)!!.size)

        // The settings page stores the big layout and broadcasts the change: the list reloads from page 0.
        row(openSettings().get(), "版面設定").findViewById<View>(R.id.vLayoutBig).performClick()
        // The big layout turns every news row into type 9; the count stays 110 because only the
        // row types change.
        waitUntil { list.adapter!!.itemCount == 110 && 10 !in types(list) }
        // Ad and block rows keep their positions; news rows 3, 4, 6 and 7 change from type 10 to
        // 9.
        assertEquals(listOf(0, 1, 2, 9, 9, 503, 9, 9, 4, 5, 7, 6), types(list).take(12))
    }

    @Test
    fun pullToRefreshReloadsTheFirstPage() {
        val home = StartApp.launchToHome() as HomePageActivity
        val list = shownList(home)
        waitUntil { list.adapter!!.itemCount == 110 }
        // The swipe layout only starts a refresh when its list cannot scroll up, so the list is
        // first returned to its top.
        list.scrollToPosition(0)
        val refresh = shownFragment(home).requireView().findViewById<SwipeRefreshLayout>(R.id.vSwipeRefreshLayout)
        waitUntil { !list.canScrollVertically(-1) }
        // Requests served before the pull are skipped, so only the refresh's own request can match
        // below.
        val served = requests().size
        pullDown(refresh)
        // The drag alone sets the refreshing state; the listener has not run yet.
        assertTrue(refresh.isRefreshing)
        // The spinner's animation end, a drawn frame on the phone, is what calls the refresh listener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh ends and the list is rebuilt at the same 110 rows.
        waitUntil { !refresh.isRefreshing && list.adapter!!.itemCount == 110 }
        assertTrue(requests().drop(served).any { "GetNews/8/0/100" in it })
        // The reloaded first page has the default layout's order again, with the same three ad
        // rows.
        assertEquals(listOf(0, 1, 2, 10, 10, 503, 10, 10, 4, 5, 7, 6), types(list).take(12))
        assertEquals(3, types(list).count { it == 503 })
    }

    /**
     * withData applies each rewrite for the test body: the regex keeps the text up to project
     * 302's opening bracket of newsIDs and drops the ids inside it, leaving an empty array.
     */
    @Test
    fun reboundRowsKeepOnePlayerListenerAndSpacingAndAProjectWithoutNewsStillOpens() = withData(
        // Project 302 (first in the 專題報導 block) serves no news.
        "projects.json" to { it.replace(Regex("(\"id\": 302[\\s\\S]*?\"newsIDs\": \\[)[^\\]]*"), "$1") },
        // List ad 17 at places "2, 6", with a space.
        "ads.json" to { it.replace("\"2,6\"", "\"2, 6\"") }
    ) {
        val home = StartApp.launchToHome() as HomePageActivity
        val list = shownList(home)
        // Cast to reach the adapter's videoManager, which only the concrete adapter exposes.
        val adapter = list.adapter as NewsListAdapter
        waitUntil { adapter.itemCount == 110 }
        // Places "2, 6" written with a space yield the same three ad rows as "2,6".
        assertEquals(3, types(list).count { it == 503 })
        // Bringing row 0, the live row, on screen binds it, which is what creates the adapter's
        // player.
        holderAt(list, 0)
        waitUntil { adapter.videoManager != null }
        // The live row bound again releases the player it replaces.
        val player = adapter.videoManager!!
        // onBindViewHolder is called directly on the shown holder, rebinding it without scrolling.
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0)
        waitUntil { adapter.videoManager !== player }
        // isReleased is private, so it is read by reflection; true means the player that was
        // replaced got released.
        assertTrue(VideoManager::class.java.getDeclaredField("isReleased").apply { isAccessible = true }.getBoolean(player))
        // The carousel bound again keeps one page listener.
        holderAt(list, 1)
        val carousel = list.findViewHolderForAdapterPosition(1) as NewsListAdapter.CarousalViewHolder
        adapter.onBindViewHolder(carousel, 1)
        val listeners = ViewPager::class.java.getDeclaredField("mOnPageChangeListeners").apply { isAccessible = true }
        // The pager's private listener list must still hold a single listener after the carousel
        // is rebound.
        assertEquals(1, (listeners.get(carousel.vViewPager) as List<*>).size)
        // A project row bound again keeps one spacing; the project without news shows and opens.
        val projects = holderAt(list, 11).findViewById<RecyclerView>(R.id.vProjectList)
        // Row 0 of the nested project list is project 302, whose news list the regex emptied.
        val row = projects.findViewHolderForAdapterPosition(0) as ProjectCollectViewHolder
        (projects.adapter as ProjectCollectAdapter).onBindViewHolder(row, 0)
        // One decoration after a rebind shows that binding does not add spacing each time it runs.
        assertEquals(1, row.vProjectNewsViewPager.itemDecorationCount)
        assertEquals("韓流來襲", row.vProjectTitle.text.toString())
        row.vProjectTitle.performClick()
        // Even with no news, the project opens its project page with its id.
        assertEquals(302, nextStarted().getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))
    }

    @Test
    fun theNewsShowWhenTheTopBlockTakesTheWholeFirstPageAndTheOtherBlocksWithoutANewsBlock() {
        // Block 3 takes all 100 news of the first page.
        TestSETEApplication.withData(homeConfig { order -> field3(order).addProperty("FieldAmount", 100) }) {
            val list = shownList(Robolectric.buildActivity(HomePageActivity::class.java).setup().get())
            // With FieldAmount 100 on block 3, news rows of both types together must reach all 100
            // news of the page.
            waitUntil { types(list).count { it == 9 || it == 10 } == 100 }
        }
        // No block 3: no news are asked for, the other blocks show and the spinner stops.
        TestSETEApplication.withData(homeConfig { order -> order.remove(field3(order)) }) {
            val page = shownFragment(Robolectric.buildActivity(HomePageActivity::class.java).setup().get())
            val list = page.requireView().findViewById<RecyclerView>(R.id.vBaseRecyclerView)
            // Both live rows appear and the progress view hides, so loading ends even without a
            // news response.
            waitUntil { types(list).containsAll(listOf(0, 2)) && !page.requireView().findViewById<View>(R.id.vProgress).isShown }
        }
    }

    @Test
    fun aReloadShowsTheVideosServedThen() {
        val list = shownList(StartApp.launchToHome() as HomePageActivity)
        waitUntil { list.adapter!!.itemCount == 110 }
        // The video block at row 8 first shows the title served at start.
        waitUntil { videoTitles(holderAt(list, 8)).contains("偶像劇幕後花絮大公開") }
        TestSETEApplication.withData("videos.json" to { it.replace("偶像劇幕後花絮大公開", "偶像劇幕後花絮完整版") }) {
            // Inside withData the served video file has changed; the reload caused by the layout
            // switch must fetch the videos again rather than reuse the first answer.
            row(openSettings().get(), "版面設定").findViewById<View>(R.id.vLayoutBig).performClick()
            waitUntil { list.adapter!!.itemCount == 110 && 10 !in types(list) }
            waitUntil { videoTitles(holderAt(list, 8)).contains("偶像劇幕後花絮完整版") }
        }
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgainByTheNextLoad() {
        // The view model is used without a screen, so its LiveData values are read directly.
        val model = NewsListViewModel()
        model.fetchHomeJson(8)
        // The first page leaves 96 formatted entries under menu 8.
        waitUntil { model.formatList.value?.get(8)?.size == 96 }
        withServerAt(TestSETEApplication.server.baseUrl + "down/") {
            // While the path is down the next page fails, and a non-null errorMessage marks the
            // failure.
            model.fetchMoreNews(8)
            waitUntil { model.errorMessage.value != null }
        }
        // Outside withServerAt the same call succeeds; 106 = 96 + 10 shows the failed page was
        // asked for again instead of being skipped.
        model.fetchMoreNews(8)
        waitUntil { model.formatList.value!![8]!!.size == 106 }
    }

    /**
     * Returns a file name and rewrite for withData: the config is parsed, its newsListOrder array
     * is changed in place by change, then written back out as JSON text.
     */
    private fun homeConfig(change: (JsonArray) -> Unit): Pair<String, (String) -> String> = "HomeConfig_release.json" to { text ->
        JsonParser.parseString(text).asJsonObject.also { change(it["newsListOrder"].asJsonArray) }.toString()
    }

    /**
     * Throws NoSuchElementException when no entry has FieldId 3.
     */
    private fun field3(order: JsonArray) = order.first { it.asJsonObject["FieldId"].asInt == 3 }.asJsonObject

    /**
     * Collects every video title view in the row, shown or not.
     */
    private fun videoTitles(row: View) = views(row, R.id.vNewsTextViewTitle).map { (it as TextView).text.toString() }

    private fun shownFragment(home: HomePageActivity): NewsListFragment {
        val news = home.supportFragmentManager.findFragmentById(R.id.vContent) as NewsFragment
        // The tab pager creates its pages asynchronously, and only the resumed NewsListFragment is
        // the tab on screen.
        waitUntil { news.childFragmentManager.fragments.any { it.isResumed } }
        return news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().first { it.isResumed }
    }

    private fun shownList(home: HomePageActivity): RecyclerView =
        shownFragment(home).requireView().findViewById(R.id.vBaseRecyclerView)

    /**
     * getItemViewType needs no holder, so the list also covers rows that are off screen.
     */
    private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    private fun holderAt(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout; waiting for the holder lets that layout pass
        // run before the view is used.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Scrolls a little at a time, as a finger does, until the row shows: the rows that leave are recycled. */
    private fun swipeTo(list: RecyclerView, position: Int): View {
        // The direction comes from the first visible row: 200 px down when the target lies below
        // it, otherwise 200 px up.
        val step = if (position > (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) 200 else -200
        // run scrolls one step and returns false, so waitUntil keeps evaluating until the target's
        // holder exists.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null || run { list.scrollBy(0, step); false } }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Depth-first search that includes the view itself; a matching view's own children are not
     * searched.
     */
    private fun views(view: View, id: Int): List<View> =
        if (view.id == id) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList()

    /** The stand-in's request log, copied under its lock (its threads append while tests read). */
    private fun requests(): List<String> = TestSETEApplication.server.requests.let { synchronized(it) { it.toList() } }

    /**
     * Each call consumes one started intent; !! fails when none was started.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!

    /** The ids of the served first page of menu 8 (100 news, newest first). */
    private fun firstPageIds(): List<Int> =
        listOf("news.json", "news_archive.json").flatMap { JsonParser.parseString(File("stubs/data/$it").readText()).asJsonArray }
            .map { it.asJsonObject }.filter { n -> n["menuIds"].asJsonArray.any { it.asInt == 8 } }
            .sortedByDescending { it["onlineTime"].asString }.take(100).map { it["newsID"].asInt }

    /**
     * Touches down at y 20 at mid-width, makes twelve 50 px moves 16 ms apart to reach y 620, then
     * lifts: a 600 px drag.
     */
    private fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20f, 0))
        for (k in 1..12) view.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 16, MotionEvent.ACTION_MOVE, x, 20f + k * 50, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 620f, 0))
    }
}
