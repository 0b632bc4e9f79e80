/*
 * Checks the home page's news tabs: tab titles loaded from the server, the fixed tabs and what
 * they open, tab selection, and the retry layout shown when the tab request fails. Views are found
 * by walking the view tree with titleViews, and texts keeps only shown ones, so a hidden title
 * counts as absent. Taps are read back through nextStarted, which pops the application's next
 * started intent.
 */
package com.renmetix.app.entertainment.news

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.projectlist.ProjectNewsListActivity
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

@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    @Test
    fun tabsComeFromTheServerAndAFixedTabOpensItsUrl() {
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val news = home.supportFragmentManager.findFragmentById(R.id.vContent) as NewsFragment
        // Two shown fixed titles signal that the tab response has been applied to the layout.
        waitUntil { texts(news.requireView(), R.id.vFixedTabTitle).size == 2 }
        // tabs.json: seven tabs, of which the last two (fixColumn) are fixed.
        assertEquals(listOf("最新", "影劇", "音樂", "綜藝", "韓流"), texts(news.requireView(), R.id.vTabTitle))
        assertEquals(listOf("專題", "活動"), texts(news.requireView(), R.id.vFixedTabTitle))

        // Clicking the third tab must move the pager to page 2.
        news.requireView().findViewById<TabLayout>(R.id.vNewsTabLayout).getTabAt(2)!!.view.performClick()
        waitUntil { news.requireView().findViewById<ViewPager2>(R.id.vViewPager).currentItem == 2 }
        val selected = ContextCompat.getColor(home, R.color.tab_select_text)
        // Only the selected tab's title takes the select color; the flags follow the five
        // scrolling tabs in order.
        assertEquals(listOf(false, false, true, false, false), titleViews(news.requireView(), R.id.vTabTitle).map { it.currentTextColor == selected })
        // The 音樂 page lists the news of menu 42.
        val page = news.childFragmentManager.fragments.filterIsInstance<NewsListFragment>()
            .first { it.requireArguments().getInt("keyNewsTabId") == 42 }
        // The 音樂 page is picked by its keyNewsTabId argument 42, not by its pager index.
        val rows = page.requireView().findViewById<RecyclerView>(R.id.vBaseRecyclerView)
        waitUntil { rows.adapter!!.itemCount > 3 }
        // Row 3 is brought on screen so that at least one default news title gets laid out.
        rows.scrollToPosition(3)
        waitUntil { texts(page.requireView(), R.id.vDefaultNewsTextViewTitle).isNotEmpty() }
        val music = JsonParser.parseString(File("stubs/data/news.json").readText()).asJsonArray.map { it.asJsonObject }
            .filter { n -> n["menuIds"].asJsonArray.any { it.asInt == 42 } }.map { it["shortSlug"].asString }
        // Only shown titles are checked, and each must be the shortSlug of a menu-42 news in
        // news.json; any subset passes.
        assertTrue(music.containsAll(texts(page.requireView(), R.id.vDefaultNewsTextViewTitle)))

        // The two fixed titles in order: the project tab first, the event tab second.
        val (project, event) = titleViews(news.requireView(), R.id.vFixedTabTitle)
        project.performClick()
        val projectPage = nextStarted()
        assertEquals(ProjectNewsListActivity::class.java.name, projectPage.component!!.className)
        // The project tab opens project 301.
        assertEquals(301, projectPage.getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))
        event.performClick()
        val browser = nextStarted()
        // The event tab hands its address to a browser as a view intent instead of opening a
        // screen of the app.
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://event.media.example/app/", browser.dataString)
    }

    @Test
    fun aFailedTabLoadShowsTheRetryLayoutWhoseTapFetchesAgain() {
        // Every host answers 404 while the property points at a path the stand-in does not serve.
        val news = withServerAt(TestSETEApplication.server.baseUrl + "down/") {
            val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
            (home.supportFragmentManager.findFragmentById(R.id.vContent) as NewsFragment).also {
                // The retry layout becoming visible marks the failed load.
                waitUntil { it.requireView().findViewById<View>(R.id.include_fragment_news).isShown }
            }
        }
        assertEquals(listOf(BaseViewModel.DEFAULT_ERROR_MESSAGE), texts(news.requireView(), R.id.vErrorMessage))
        // No scrolling tab titles are shown after the failure.
        assertTrue(texts(news.requireView(), R.id.vTabTitle).isEmpty())

        // Tapping the retry layout fetches again from the working path: five tabs appear, the
        // error text goes away and both fixed tabs show.
        news.requireView().findViewById<View>(R.id.include_fragment_news).performClick()
        waitUntil { texts(news.requireView(), R.id.vTabTitle).size == 5 }
        assertTrue(texts(news.requireView(), R.id.vErrorMessage).isEmpty())
        assertEquals(listOf("專題", "活動"), texts(news.requireView(), R.id.vFixedTabTitle))
    }

    /**
     * Collects TextViews with the id depth-first; a match's own children are not searched.
     */
    private fun titleViews(view: View, id: Int): List<TextView> =
        if (view.id == id && view is TextView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { titleViews(view.getChildAt(it), id) } else emptyList()

    /**
     * isShown also requires every ancestor to be visible, so titles inside a hidden layout are
     * dropped.
     */
    private fun texts(view: View, id: Int) = titleViews(view, id).filter { it.isShown }.map { it.text.toString() }

    /**
     * Pops one started intent; !! fails if none was started.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
}
