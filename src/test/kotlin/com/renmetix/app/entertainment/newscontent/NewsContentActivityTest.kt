/*
 * Opens the article screen under Robolectric and checks several areas: the pager with ad pages,
 * article rows of every type, retry after a network failure, rebinding after a font change, and
 * the cover ad service. Before each test the ads are fetched into the shared TempData.allAdData,
 * which tests then trim or edit. Each screen a test opens is added to opened so that close
 * destroys it afterwards. Articles are opened by routing a news URL through IntentUtil.startUrl
 * and building the screen from the intent it starts. Rows are reached by view type: types lists
 * the type of every position, row scrolls to the nth row of a type, and views flattens a view tree
 * for lookups by id or class.
 */
package com.renmetix.app.entertainment.newscontent

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.ad.viewmodel.AdViewModel
import com.renmetix.app.entertainment.customView.CoverAdDialog
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.fontsize.FontSizeChangeReceiver
import com.renmetix.app.entertainment.fontsize.FontSizeSettingActivity
import com.renmetix.app.entertainment.news.PagerFragmentAdapter
import com.renmetix.app.entertainment.picturelist.PictureContentActivity
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Jobs 12-14: the article pager, the article page and the cover ad, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsContentActivityTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers to destroy after the test, in the order they were opened.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Articles of news.json keyed by newsID, used for the expected texts; with a duplicate id the
     * last entry wins.
     */
    private val news = JsonParser.parseString(File("stubs/data/news.json").readText()).asJsonArray
        .map { it.asJsonObject }.associateBy { it["newsID"].asInt }

    /**
     * JsonObject.get returns null for a missing key, so this fails on any key the article lacks.
     */
    private fun JsonObject.str(key: String) = this[key].asString

    @Before
    fun loadAds() {
        // Cleared first so waitUntil waits for this fetch, not for ads left behind by an earlier
        // test that edited the list.
        TempData.allAdData = ArrayList()
        AdViewModel().fetchAllAd()
        waitUntil { TempData.allAdData.isNotEmpty() }
    }

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** Opens the article as a tapped news row does. */
    private fun open(id: Int, ids: ArrayList<Int>): NewsContentActivity {
        // The news id travels in the URL; ids is passed on as the pager's id list.
        IntentUtil.startUrl(app, "https://www.media.example/News.aspx?NewsID=$id", ids)
        // The intent startUrl started is the one that builds the screen, so its extras are exactly
        // those a tap would send.
        val controller = Robolectric.buildActivity(NewsContentActivity::class.java, shadowOf(app).nextStartedActivity)
        opened += controller
        return controller.setup().get()
    }

    private fun pages(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NewsContentFragment>()

    private fun shownPage(activity: FragmentActivity, id: Int): NewsContentFragment {
        // Waits until the page with that id is resumed, then returns the first resumed page.
        waitUntil { pages(activity).any { it.isResumed && it.newsId == id } }
        return pages(activity).first { it.isResumed }
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun rowsOf(page: NewsContentFragment): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.vNewsContentList)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    private fun types(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }

    /** Scrolls the list to the nth row of this view type and returns the row's view. */
    private fun row(list: RecyclerView, type: Int, nth: Int = 0): View {
        // nth is zero-based; fewer rows of the type throw IndexOutOfBoundsException.
        val position = types(list).withIndex().filter { it.value == type }[nth].index
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the first view with the id in pre-order, which must be a TextView.
     */
    private fun text(view: View, id: Int) = (views(view).first { it.id == id } as TextView).text

    private fun clickLink(view: View, id: Int) {
        // Calls the first ClickableSpan's onClick directly, since performClick on a TextView does
        // not reach its spans.
        val textView = views(view).first { it.id == id } as TextView
        (textView.text as Spanned).getSpans(0, textView.text.length, ClickableSpan::class.java).first().onClick(textView)
    }

    /**
     * Returns null when no activity was started; the caller then fails on the intent's methods.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun pagerHasAPagePerIdAndAdPagesAndOpensAtTheTappedId() {
        val activity = open(1001, arrayListOf(1002, 1003, 1004, 1005, 1006, 1007, 1001, 1008, 1009, 1010, 1011, 1012))
        val pager = activity.findViewById<ViewPager2>(R.id.vNewsContentViewPager)
        val ids = (pager.adapter as PagerFragmentAdapter<*>).fragments.map { (it as NewsContentFragment).newsId }
        // Twelve ids become fourteen pages: an ad page with id -1 after the fifth article and
        // another after four more.
        assertEquals(listOf(1002, 1003, 1004, 1005, 1006, -1, 1007, 1001, 1008, 1009, -1, 1010, 1011, 1012), ids)
        // 1001 is seventh in the list, index 6, and the first ad page shifts it to index 7.
        waitUntil { pager.currentItem == 7 }

        val toolbar = shownPage(activity, 1001).requireView().findViewById<CustomToolbar>(R.id.vToolbar)
        // The menu items show once the article has loaded, so they are awaited before being
        // performed.
        waitUntil { toolbar.menu.findItem(R.id.share).isVisible && toolbar.menu.findItem(R.id.font_select).isVisible }
        toolbar.menu.performIdentifierAction(R.id.share, 0)
        // The started intent is a chooser that carries the share intent under EXTRA_INTENT; its
        // text is "title | url".
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("${news[1001]!!.str("shortSlug")} | ${news[1001]!!.str("url")}", shared)
        toolbar.menu.performIdentifierAction(R.id.font_select, 0)
        assertEquals(FontSizeSettingActivity::class.java.name, started().component!!.className)

        // Index 10 is the second ad page.
        pager.setCurrentItem(10, false)
        val adPage = shownPage(activity, -1)
        waitUntil { views(adPage.requireView()).any { it is AdManagerAdView } }

        // Without a news id there is nothing to show: the screen closes.
        val empty = Robolectric.buildActivity(NewsContentActivity::class.java, Intent(app, NewsContentActivity::class.java))
        opened += empty
        // An intent with no news id makes the screen finish during setup.
        assertTrue(empty.setup().get().isFinishing)
    }

    @Test
    fun articleShowsEveryRowKindAndItsLinksOpenTheirPages() {
        val activity = open(1001, arrayListOf(1001, 1002))
        val page = shownPage(activity, 1001)
        val list = rowsOf(page)
        val types = types(list)
        // Ad slots follow their blocks; the article starts with its title.
        assertEquals(200, types.first())
        // For each block type, the ad slot one below it comes right after the block's last row: if
        // the last 900 row is at 20, the first 899 row is at 21.
        listOf(900, 1100, 1300).forEach { assertEquals(types.lastIndexOf(it) + 1, types.indexOf(it - 1)) }

        val article = news[1001]!!
        assertEquals(article.str("shortSlug"), text(row(list, 200), R.id.vNewsContentTitle).toString())
        assertEquals(article.str("onlineTime"), text(row(list, 300), R.id.vOnlineTime).toString())
        // Guideline rows start with a bullet.
        assertTrue(text(row(list, 610), R.id.tv_guideline_text).startsWith("• "))
        assertTrue(text(row(list, 750), R.id.news_detail_image_figcaption).isNotEmpty())

        // The second text row holds a link to article 1002.
        clickLink(row(list, 600, 1), R.id.vContentText)
        assertEquals(1002, started().getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        val more = row(list, 650)
        // The more-news row prefixes article 1005's title.
        assertEquals("更多新聞：" + news[1005]!!.str("shortSlug"), text(more, R.id.vHyperText).toString())
        clickLink(more, R.id.vHyperText)
        val moreNews = started()
        assertEquals(1005, moreNews.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        assertTrue(moreNews.getBooleanExtra(NewsContentActivity.KEY_FROM_MORE_NEWS, false))
        // Opening the more-news screen is what sends the tracking event, logged under tag Tracker
        // with label 1005.
        opened += Robolectric.buildActivity(NewsContentActivity::class.java, moreNews).also { it.setup() }
        waitUntil {
            ShadowLog.getLogsForTag("Tracker").any { it.msg.startsWith("trackEventGeneral: more_news") && it.msg.contains("label=1005") }
        }

        // Tapping the second image row opens the viewer with every image of the article, one per
        // 700 row.
        row(list, 700, 1).performClick()
        val viewer = started()
        val images = viewer.getSerializableExtra(PictureContentActivity.KEY_NEWS_CONTENT_IMAGE) as ArrayList<*>
        assertEquals(types.count { it == 700 }, images.size)
        val pictures = Robolectric.buildActivity(PictureContentActivity::class.java, viewer)
        opened += pictures
        val title = pictures.setup().get().findViewById<CustomToolbar>(R.id.vToolbar).toolbarTitle!!
        // The viewer opens at the tapped image, so the title reads 2 of n.
        waitUntil { title.text == "2 / ${images.size}" }

        val extend = row(list, 900)
        views(extend).first { it.id == R.id.vNewsTextViewTitle }.performClick()
        val gridIds = started().getIntegerArrayListExtra(NewsContentActivity.KEY_NEWS_ID_ARRAY)!!
        // The id list handed on holds one more id than the grid has rows.
        assertEquals(gridIds.size - 1, (views(extend).first { it.id == R.id.vExtendNewsList } as RecyclerView).adapter!!.itemCount)
        views(row(list, 6)).first { it.id == R.id.vSeeMore }.performClick()
        // The see-more of the type-6 row passes the id "project".
        assertEquals("project", started().getStringExtra("id"))
        // The type-7 row's picture pager has two pages.
        assertEquals(2, (views(row(list, 7)).first { it.id == R.id.vPictureViewPager } as ViewPager).adapter!!.count)
        // The ad slot after the 1300 block fills with an ad view.
        waitUntil { views(row(list, 1299)).any { it is AdManagerAdView } }

        // Video header: the article title, and the mute and play buttons switch their icons.
        val view = page.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.vAppBar).visibility)
        assertEquals(article.str("shortSlug"), view.findViewById<TextView>(R.id.vVideoTitle).text.toString())
        // Two clicks must switch to the other icon and back, so the set of created resource ids is
        // exactly the pair.
        fun icons(button: ImageView) = (1..2).map { button.performClick(); shadowOf(button.drawable).createdFromResId }.toSet()
        assertEquals(setOf(R.drawable.ic_mute, R.drawable.ic_unmute), icons(view.findViewById(R.id.vVideoMute)))
        assertEquals(setOf(R.drawable.exo_controls_play, R.drawable.exo_controls_pause), icons(view.findViewById(R.id.vVideoControl)))
        val waterMark = view.findViewById<ImageView>(R.id.vWaterMark)
        // The watermark image loads asynchronously.
        waitUntil { waterMark.drawable != null && waterMark.visibility == View.VISIBLE }
    }

    @Test
    fun offlineArticleRetriesAndAMissingAdSlotStaysEmpty() {
        // Location 19 is removed; the end of the test expects the 899 slot to stay empty while
        // 1099 still fills.
        TempData.allAdData.removeAll { it.adLocationId == 19 }
        // Pointing requests at port 1 makes the article load fail and shows the error message.
        val page = withServerAt("http://127.0.0.1:1/") {
            shownPage(open(1002, arrayListOf(1002)), 1002).also { page ->
                waitUntil { text(page.requireView(), R.id.vErrorMessage).isNotEmpty() }
            }
        }
        // include is the retry layout; it is tapped after withServerAt has returned, so the reload
        // reaches the working server.
        val retry = page.requireView().findViewById<View>(R.id.include)
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals("網路連線異常，請稍後再試", text(retry, R.id.vErrorMessage).toString())
        retry.performClick()
        val list = rowsOf(page)
        waitUntil { views(row(list, 1099)).any { it is AdManagerAdView } }
        assertEquals(0, views(row(list, 899)).count { it is AdManagerAdView })
    }

    @Test
    fun fontChangeRebindsWithoutStackingPlayersOrGridSpacing() {
        val list = rowsOf(shownPage(open(1001, arrayListOf(1001)), 1001))
        // Each row is on screen when the font changes, so its holder is bound again.
        fun afterFontChange(type: Int, nth: Int = 0): View {
            row(list, type, nth)
            // setPackage keeps the broadcast within the app, and idling the main looper delivers
            // it.
            app.sendBroadcast(Intent(FontSizeChangeReceiver.FONT_CHANGE).setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            // Waiting for the layout to finish lets the rebinding pass run before the row is read
            // again.
            waitUntil { !list.isLayoutRequested }
            return row(list, type, nth)
        }
        (0..1).forEach { assertEquals(1, (views(afterFontChange(800, it)).first { v -> v.id == R.id.vVideoLayout } as ViewGroup).childCount) }
        // Each extend grid keeps a single item decoration after being rebound.
        listOf(900, 1100, 1300).forEach {
            assertEquals(1, (views(afterFontChange(it)).first { v -> v.id == R.id.vExtendNewsList } as RecyclerView).itemDecorationCount)
        }
        // Another holder from the pool bound at a video row's position releases the player last bound there.
        val video = list.findContainingViewHolder(row(list, 800))!!
        // A fresh holder of type 800 is bound at the video row's position.
        list.adapter!!.bindViewHolder(list.adapter!!.createViewHolder(list, 800), video.bindingAdapterPosition)
        // The shown holder's video layout is emptied, because its player was released when the
        // other holder bound there.
        assertEquals(0, (views(video.itemView).first { it.id == R.id.vVideoLayout } as ViewGroup).childCount)
    }

    @Test
    fun coverAdServiceReadsSpacedRepeatsAndStopsWhenDestroyedAndNoCoverAdShowsNothing() {
        val ad = TempData.allAdData.first { it.adLocationId == 26 }
        // The loaded cover ad, location 26, gets a repeats list with a space and a trailing comma.
        ad.repeats = "1, 3,"
        val shown = mutableListOf<String>()
        val receiver = CoverAdReceiver().apply {
            // The listener records the repeats value of each model delivered to it.
            setListener(object : OnAdReceive { override fun onDfpAdReceive(adModel: AdModel) { shown += adModel.repeats } })
        }
        val broadcasts = LocalBroadcastManager.getInstance(app)
        broadcasts.registerReceiver(receiver, IntentFilter(CoverAdReceiver.RECEIVER_ACTION))
        val service = Robolectric.buildService(ShowCoverAdService::class.java).create()
        (1..3).forEach { service.startCommand(0, it) }
        // Starts with ids 1 to 3 are given; idling delivers the broadcasts, and only pages 1 and 3
        // come through.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1", "3"), shown)
        // Destroyed, the service leaves no reload of its pages pending on the main thread.
        service.destroy()
        // A zero next-task time means nothing is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
        // Before the ads have loaded there is no cover ad: a broadcast shows nothing.
        TempData.allAdData.remove(ad)
        // Sent synchronously for page 1 after the cover ad was removed from the loaded ads.
        broadcasts.sendBroadcastSync(Intent(CoverAdReceiver.RECEIVER_ACTION).putExtra(ShowCoverAdService.KEY_FRAGMENT_POSITION, "1"))
        broadcasts.unregisterReceiver(receiver)
        // Nothing was added, so the list still holds only 1 and 3.
        assertEquals(listOf("1", "3"), shown)
    }

    @Test
    fun coverAdShowsOnThePagesAdTwentySixRepeats() {
        // The served repeats for location 26 are "1,3", pages counted from 1.
        assertEquals("1,3", TempData.allAdData.first { it.adLocationId == 26 }.repeats)
        // currentPosition is shared across tests, so it is reset before the screen opens.
        NewsContentFragment.currentPosition = 0
        val activity = open(1001, arrayListOf(1001, 1002, 1003, 1004))
        val pager = activity.findViewById<ViewPager2>(R.id.vNewsContentViewPager)
        // The system runs one service: each start of it is delivered to the same instance.
        val service = Robolectric.buildService(ShowCoverAdService::class.java).create()
        // Dismisses any earlier dialog, turns to the page, and hands every ShowCoverAdService
        // start to the one service with startId index + 1. It then reports whether a cover ad
        // dialog is showing.
        fun turnTo(index: Int): Boolean {
            ShadowDialog.getShownDialogs().forEach { it.dismiss() }
            pager.setCurrentItem(index, false)
            shownPage(activity, 1001 + index)
            // generateSequence stops at the first null, draining every service started so far.
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == ShowCoverAdService::class.java.name }
                .forEach { service.withIntent(it).startCommand(0, index + 1) }
            // Broadcast, receiver and the stand-in ad view all answer on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getShownDialogs().any { it is CoverAdDialog && it.isShowing }
        }
        // Index 0 is page 1 of the repeats, so the cover ad shows; index 1 is page 2, so it does
        // not.
        assertTrue(turnTo(0))
        assertFalse(turnTo(1))
        // The service reloads the pages to show every closeCountDown seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Once the reload has run, index 2 (page 3) shows the ad and index 3 (page 4) does not.
        assertTrue(turnTo(2))
        assertFalse(turnTo(3))
    }
}
