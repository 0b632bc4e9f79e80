/*
 * Exercises the search page through its one list, which swaps adapters: KeywordListAdapter for
 * recent and popular keywords, and SearchResultAdapter for results. Tests tap a keyword row or
 * type into the keyword field, wait for the adapter to switch, and then read titles and started
 * intents. Recent keywords persist in shared preferences, so a newly built SearchActivity shows
 * what an earlier search saved. The last test recreates the activity to check that keyword rows
 * the system restored still lead to results.
 */
package com.renmetix.app.entertainment.search

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the search page as the home toolbar's search icon does, once its keywords show. */
    private fun openSearch(): SearchActivity {
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // The keyword page is ready once the list's adapter is the keyword adapter. The safe call
        // covers the moment before the list is in the layout.
        waitUntil { search.findViewById<RecyclerView>(R.id.vList)?.adapter is KeywordListAdapter }
        return search
    }

    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView creates holders only for rows in view, so the row is scrolled to and waited
        // for before it is read.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The keyword rows of one type, as (row, text), in list order. */
    private fun keywords(search: SearchActivity, type: Int): List<Pair<View, String>> {
        val list = search.findViewById<RecyclerView>(R.id.vList)
        // Rows are filtered by view type, which leaves out section headers and the other keyword
        // type. Each row is scrolled into view so its text can be read.
        return (0 until list.adapter!!.itemCount).filter { list.adapter!!.getItemViewType(it) == type }
            .map { row(list, it) }.map { it to it.findViewById<TextView>(R.id.vKeyword).text.toString() }
    }

    private fun tap(search: SearchActivity, type: Int, keyword: String) {
        keywords(search, type).first { it.second == keyword }.first.performClick()
        // A tap counts as done once the list has switched to search results.
        waitUntil { search.findViewById<RecyclerView>(R.id.vList)?.adapter is SearchResultAdapter }
    }

    private fun type(search: SearchActivity, keyword: String) {
        // Sets the text and then fires the search action, as the keyboard's search key would.
        search.findViewById<EditText>(R.id.vKeyword).apply { setText(keyword) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun aTappedPopularKeywordShowsItsResultsAndAResultOpensItsArticle() {
        val search = openSearch()
        assertEquals(listOf("最近搜尋", "熱門搜尋"), texts(search, R.id.vTitle))
        assertEquals(listOf("金曲獎", "演唱會", "韓劇", "偶像劇", "跨年晚會", "綜藝", "新專輯", "金馬"),
            keywords(search, KeywordEnum.TYPE_POPULAR_SEARCH).map { it.second })
        assertEquals(emptyList<String>(), keywords(search, KeywordEnum.TYPE_RECENT_SEARCH))

        tap(search, KeywordEnum.TYPE_POPULAR_SEARCH, "演唱會")
        assertEquals("演唱會", search.findViewById<EditText>(R.id.vKeyword).text.toString())
        assertEquals(listOf("韓團台北演唱會門票秒殺 宣布加開場次", "樂團睽違五年發片 巡迴演唱會同步啟動"),
            texts(search, R.id.vNewsTextViewTitle))
        row(search.findViewById(R.id.vList), 1).performClick()
        val article = shadowOf(app).nextStartedActivity
        assertEquals(NewsContentActivity::class.java.name, article.component!!.className)
        // Tapping result row 1 opens article 1010 and passes the ids of both results in list
        // order.
        assertEquals(1010 to arrayListOf(1004, 1010), article.getIntExtra("newsId", 0) to article.getIntegerArrayListExtra("newsIdArray"))

        // A newly opened search page reads the stored recent list, so the tapped keyword now
        // appears there.
        assertEquals(listOf("演唱會"), keywords(openSearch(), KeywordEnum.TYPE_RECENT_SEARCH).map { it.second })
    }

    @Test
    fun aTypedKeywordShowsItsResultsAnEmptyOneAToastAndOneWithoutNewsTheNoNewsText() {
        val search = openSearch()
        // An empty keyword raises only a toast and leaves the keyword list in place.
        type(search, "")
        assertEquals("請輸入關鍵字", ShadowToast.getTextOfLatestToast())
        assertTrue(search.findViewById<RecyclerView>(R.id.vList).adapter is KeywordListAdapter)

        type(search, "韓劇")
        waitUntil { texts(search, R.id.vNewsTextViewTitle).isNotEmpty() }
        assertEquals(listOf("韓劇女神來台宣傳 粉絲接機擠爆機場"), texts(search, R.id.vNewsTextViewTitle))

        type(search, "不存在的關鍵字")
        // A keyword with no results puts the no-news text in the error view and shows no titles.
        waitUntil { texts(search, R.id.vErrorMessage).any { it.isNotEmpty() } }
        assertEquals(listOf("無相關新聞"), texts(search, R.id.vErrorMessage))
        assertEquals(emptyList<String>(), texts(search, R.id.vNewsTextViewTitle))
    }

    @Test
    fun recentKeywordsShowTheNewestFiveAndTheDeleteIconClearsThem() {
        // This local is delegated to the same preference the page uses, so writing it seeds the
        // recent list and reading it later shows what the page saved.
        var recentSearch: ArrayList<String>? by SharedPreferencesUtil(app, "RecentSearch", "keyword", arrayListOf(), ArrayList::class.java)
        recentSearch = arrayListOf("金曲獎", "演唱會", "韓劇", "偶像劇", "跨年晚會", "綜藝")
        val search = openSearch()
        // Six stored keywords show as five, and the first one stored is the one left out.
        assertEquals(listOf("演唱會", "韓劇", "偶像劇", "跨年晚會", "綜藝"),
            keywords(search, KeywordEnum.TYPE_RECENT_SEARCH).map { it.second })
        tap(search, KeywordEnum.TYPE_RECENT_SEARCH, "韓劇")
        assertEquals(listOf("韓劇女神來台宣傳 粉絲接機擠爆機場"), texts(search, R.id.vNewsTextViewTitle))

        val again = openSearch()
        // Searching 韓劇 again moved it from the middle to the end, so the order follows last use
        // and a keyword is listed once.
        assertEquals(listOf("演唱會", "偶像劇", "跨年晚會", "綜藝", "韓劇"),
            keywords(again, KeywordEnum.TYPE_RECENT_SEARCH).map { it.second })
        // Tapping the delete icon on row 0 is expected to clear every recent keyword: on screen,
        // in the preference, and on a newly opened page.
        row(again.findViewById(R.id.vList), 0).findViewById<View>(R.id.vDeleteIcon).performClick()
        assertEquals(emptyList<String>(), keywords(again, KeywordEnum.TYPE_RECENT_SEARCH))
        assertEquals(emptyList<String>(), recentSearch)
        assertEquals(emptyList<String>(), keywords(openSearch(), KeywordEnum.TYPE_RECENT_SEARCH))
    }

    @Test
    fun keywordsTheSystemRestoresAfterARotationStillOpenTheirResults() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup()
        waitUntil { controller.get().findViewById<RecyclerView>(R.id.vList)?.adapter is KeywordListAdapter }
        // recreate destroys and rebuilds the activity the way a rotation does, passing the saved
        // state back in.
        controller.recreate()
        val search = controller.get()
        // Back from the page the new activity adds shows the keyword page the system restored.
        search.onBackPressedDispatcher.onBackPressed()
        // Its new view first shows the keywords it held, then those it fetches again.
        waitUntil { search.supportFragmentManager.backStackEntryCount == 1 && search.findViewById<View>(R.id.vProgress).visibility == View.GONE }
        // The tap must still switch to results and fill in the field, showing that the restored
        // keyword page works with the new activity.
        tap(search, KeywordEnum.TYPE_POPULAR_SEARCH, "韓劇")
        assertEquals("韓劇", search.findViewById<EditText>(R.id.vKeyword).text.toString())
    }
}
