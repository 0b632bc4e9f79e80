/*
 * Tests the home page under Robolectric. The bottom bar swaps the content fragment and toolbar
 * title, and the toolbar opens settings and search. The live area sheet lists rows from the stub
 * data, and the cover ad and watermark show after a splash. Back opens the leave dialog, push
 * extras route to pages by their type, and the FCM token is logged in pieces. Expected values are
 * read from the JSON files under stubs/data, so the assertions follow what those files hold.
 * Started activities come from the application shadow, which hands out each intent only once.
 */
package com.renmetix.app.entertainment.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withData
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.customView.CoverAdDialog
import com.renmetix.app.entertainment.customView.LeaveDialog
import com.renmetix.app.entertainment.homepage.viewmodel.HomePageViewModel
import com.renmetix.app.entertainment.live.LiveFragment
import com.renmetix.app.entertainment.news.NewsFragment
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.picturelist.PictureListFragment
import com.renmetix.app.entertainment.projectlist.ProjectListFragment
import com.renmetix.app.entertainment.search.SearchActivity
import com.renmetix.app.entertainment.setting.SettingActivity
import com.renmetix.app.entertainment.splash.model.BasicSettingModel
import com.renmetix.app.entertainment.videolist.VideoListFragment
import com.renmetix.app.entertainment.waitUntil
import com.renmetix.app.entertainment.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class HomePageActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun freshProcess() {
        TempData.basicSettingModel = null
        TempData.allAdData = ArrayList()
    }

    /** The home page as the splash starts it. */
    private fun open(vararg extras: Pair<String, String>): ActivityController<HomePageActivity> =
        Robolectric.buildActivity(HomePageActivity::class.java, pushIntent(*extras)).setup()

    private fun pushIntent(vararg extras: Pair<String, String>) =
        Intent(app, HomePageActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // Each read consumes the intent it returns, so the loop stops at the first one started.
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    private fun HomePageActivity.tab(id: String): View {
        val bar = findViewById<RecyclerView>(R.id.vBottomBar)
        // The wait covers the bar's async fetch. Tabs are found by the view tag that holds their
        // id, so a tab missing from the bar makes first throw.
        waitUntil { bar.childCount == 5 }
        return (0 until bar.childCount).map { bar.getChildAt(it) }.first { it.tag == id }
    }

    /**
     * The current page is whatever fragment sits in the content container.
     */
    private fun HomePageActivity.page() = supportFragmentManager.findFragmentById(R.id.vContent)

    private fun HomePageActivity.title(): String? =
        findViewById<TextView>(R.id.vToolbarTitle).takeIf { it.isShown }?.text?.toString()

    @Test
    fun eachBottomBarTabSwapsThePageAndTitleAndTheIdExtraPicksATab() {
        val controller = open()
        val home = controller.get()
        assertTrue(home.page() is NewsFragment)
        val tabs = listOf("video" to VideoListFragment::class.java, "live" to LiveFragment::class.java,
            "project" to ProjectListFragment::class.java, "picture" to PictureListFragment::class.java)
        val titles = listOf("影音", "直播", "專題", "圖集")
        // Each click swaps the page asynchronously, so the wait comes before the title is read.
        tabs.forEachIndexed { i, (id, page) ->
            home.tab(id).performClick()
            waitUntil { page.isInstance(home.page()) }
            assertEquals(titles[i], home.title())
        }
        home.tab("news").performClick()
        waitUntil { home.page() is NewsFragment }
        assertNull(home.title())
        assertTrue(home.findViewById<View>(R.id.vStarTitle).isShown)

        // newIntent hands the extra to the running activity, as a second push would, and "project"
        // selects that tab.
        controller.newIntent(Intent().putExtra("id", "project"))
        waitUntil { home.page() is ProjectListFragment }
        // An id no tab has leaves the page as it is.
        controller.newIntent(Intent().putExtra("id", "sports"))
        // This is checked at once, with no wait, since nothing is expected to change.
        assertTrue(home.page() is ProjectListFragment)
        assertEquals("專題", home.title())
        // A bottom bar fetch with no tabs leaves the bar empty.
        ViewModelProvider(home)[HomePageViewModel::class.java].bottomBarData.value = ArrayList()
        assertEquals(0, home.findViewById<RecyclerView>(R.id.vBottomBar).adapter!!.itemCount)
    }

    @Test
    fun toolbarOpensSettingsAndSearch() {
        val home = open().get()
        val toolbar = home.findViewById<Toolbar>(R.id.include_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // clickMenuItem returns true only when the search item exists and was handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.search))
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun liveAreaButtonOpensTheSheetWhoseRowsOpenTheirUrlAndHidesWithoutRows() {
        val home = open().get()
        val button = home.findViewById<View>(R.id.vLiveArea)
        // The button shows only after the live area fetch returns rows.
        waitUntil { button.isShown }
        button.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // The expected rows are the stub lives with inLiveArea true, in file order. Only as many
        // as the sheet has laid out are compared.
        val lives = JsonParser.parseString(File("stubs/data/lives.json").readText()).asJsonArray
            .map { it.asJsonObject }.filter { it["inLiveArea"]?.asBoolean == true }
        val rows = sheet.findViewById<RecyclerView>(R.id.vLiveAreaList)!!
        waitUntil { rows.childCount > 0 }
        assertEquals(lives.map { it["captionText"].asString }.take(rows.childCount),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.vLiveTitle).text.toString() })
        rows.getChildAt(0).performClick()
        // A row's click opens the Live.aspx URL built from that live's slvid.
        assertEquals("https://www.media.example/Live.aspx?LiveID=${lives[0]["slvid"].asInt}",
            shadowOf(app).nextStartedActivity.dataString)

        // The menu refetches the live area; with no rows the button goes.
        withData("lives.json" to { it.replace("\"inLiveArea\": true", "\"inLiveArea\": false") }) {
            // While withData's block runs, lives.json is served with every inLiveArea flag turned
            // false, and invalidating the menu starts the refetch.
            home.invalidateOptionsMenu()
            waitUntil { !button.isShown }
        }
    }

    @Test
    fun servedCoverAdAndWatermarkShowAfterTheSplash() {
        // The test starts from the splash rather than open(), since the cover ad and watermark are
        // expected on that path.
        val home = StartApp.launchToHome() as HomePageActivity
        waitUntil { ShadowDialog.getLatestDialog() is CoverAdDialog }
        val cover = ShadowDialog.getLatestDialog() as CoverAdDialog
        assertTrue(cover.isShowing)
        val ad = cover.findViewById<ViewGroup>(R.id.vAdLayout).getChildAt(0) as AdManagerAdView
        // The cover dialog holds one ad view as the first child of vAdLayout, and its unit id
        // comes from the served ad data.
        assertEquals("/1234/sete_cover", ad.adUnitId)
        cover.findViewById<View>(R.id.vTvClose).performClick()
        assertFalse(cover.isShowing)

        val watermark = home.findViewById<ImageView>(R.id.vWaterMark)
        waitUntil { watermark.isShown && watermark.drawable != null }
        watermark.performClick()
        assertEquals("https://event.media.example/app/vote", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun watermarkAdTheAdHostDoesNotKnowStaysHidden() {
        // The ad is put into TempData before open(), so home finds it on start. Its unit
        // "setn_gone" is one the ad host does not know, so the watermark must end up GONE.
        TempData.allAdData = arrayListOf(AdModel(24, "", 43, 24, "", 0, 2, "API", "setn_gone", "", 0, "", ""))
        val home = open().get()
        waitUntil { home.findViewById<View>(R.id.vWaterMark).visibility == View.GONE }
    }

    @Test
    fun backShowsTheLeaveDialogWhoseHeadlineOpensItsArticleAndLeaveFinishes() {
        val home = open().get()
        val headlines = JsonParser.parseString(File("stubs/data/news.json").readText()).asJsonArray
            .map { it.asJsonObject }.filter { it["headline"].asBoolean }
            .associate { it["shortSlug"].asString to it["newsID"].asInt }
        // Back is pressed again on each pass until the latest dialog is a LeaveDialog, so a press
        // that comes too early is simply repeated.
        waitUntil {
            home.onBackPressedDispatcher.onBackPressed()
            ShadowDialog.getLatestDialog() is LeaveDialog
        }
        val dialog = ShadowDialog.getLatestDialog() as LeaveDialog
        val title = dialog.findViewById<TextView>(R.id.vNewsTitle).text.toString()
        assertTrue(title, title in headlines)
        dialog.findViewById<View>(R.id.itemMainRL).performClick()
        val article = shadowOf(app).nextStartedActivity
        assertEquals(NewsContentActivity::class.java.name, article.component!!.className)
        assertEquals(headlines[title], article.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        // Opening the headline closes the dialog but leaves home running.
        assertFalse(dialog.isShowing || home.isFinishing)

        // Leaving drops the settings, so the next start fetches them again.
        TempData.basicSettingModel = Gson().fromJson("{}", BasicSettingModel::class.java)
        home.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as LeaveDialog).findViewById<View>(R.id.vLeave).performClick()
        assertTrue(home.isFinishing)
        assertNull(TempData.basicSettingModel)
    }

    @Test
    fun pushExtrasAreRoutedByTheirType() {
        val newsUrl = "https://www.media.example/News.aspx?NewsID=1003"
        val eventUrl = "https://event.media.example/app/vote"
        // The first push rides on the starting intent. The news type opens the article with the id
        // taken from NewsID in the url.
        val controller = open("Title" to "頭條", "PushType" to "news", "url" to newsUrl)
        nextStarted().let {
            assertEquals(NewsContentActivity::class.java.name, it.component!!.className)
            assertEquals(1003, it.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        }
        // Later pushes reach the running home through newIntent, and each one consumes exactly one
        // started intent.
        fun push(vararg extras: Pair<String, String>): Intent {
            controller.newIntent(pushIntent("Title" to "t", *extras))
            return nextStarted()
        }
        push("PushType" to "url", "OpenType" to "Browser", "url" to eventUrl).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(eventUrl, it.dataString)
        }
        // An empty OpenType keeps the url inside the app's WebView instead of a browser.
        push("PushType" to "url", "OpenType" to "", "url" to eventUrl).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals(eventUrl, it.getStringExtra("web_url"))
        }
        // lotteryEvent ignores OpenType and also opens the WebView.
        push("PushType" to "lotteryEvent", "url" to eventUrl).let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals(eventUrl, it.getStringExtra("web_url"))
        }
        // An app push only opens the app: the next page started is the member push's.
        controller.newIntent(pushIntent("PushType" to "app", "url" to eventUrl))
        // If the app push had started a page, this would read that page's intent instead of
        // SettingActivity.
        assertEquals(SettingActivity::class.java.name, push("PushType" to "member").component!!.className)
    }

    @Test
    fun fcmTokenIsLoggedInChunksOf90() {
        // The phone's Play services registered this token before: it is in Firebase's token store.
        val token = "a".repeat(90) + "b".repeat(73)
        // Reflection reaches FirebaseMessaging's private getStore and the store's saveToken, so
        // home reads this token when it asks for one.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", app.getString(R.string.gcm_defaultSenderId), token, "76")
        open()
        // The token is read asynchronously, so the test waits for the log line before reading it.
        waitUntil { ShadowLog.getLogsForTag("HomePageActivity").any { it.msg.startsWith("getFcmToken:bundle") } }
        val logged = ShadowLog.getLogsForTag("HomePageActivity").first { it.msg.startsWith("getFcmToken:bundle") }.msg
        assertTrue(logged, logged.contains("token0=${"a".repeat(90)}") && logged.contains("token1=${"b".repeat(73)}"))
        assertTrue(logged, logged.contains("token_size=2"))
    }
}
