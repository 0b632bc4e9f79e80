/*
 * Covers the project tab and the project news page: the first rows and paging, opening a project
 * and then one of its articles, retrying a failed next page in both view models, rebinding a
 * recycled row, and a project id with no news. The UI tests build activities with Robolectric and
 * poll with waitUntil until the server's answers are drawn, while the view-model test calls the
 * fetch methods directly. An article opened from a project receives both its own id and the ids of
 * the whole list.
 */
package com.renmetix.app.entertainment.projectlist

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.projectlist.viewmodel.ProjectListViewModel
import com.renmetix.app.entertainment.projectlist.viewmodel.ProjectNewsListViewModel
import com.renmetix.app.entertainment.scrollToTheEndUntilTheListIsTold
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProjectListTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns only once project titles are on screen, so callers can read rows at once.
     */
    private fun projectTab(): HomePageActivity {
        val home = StartApp.launchToHome() as HomePageActivity
        home.selectBottomBar("project")
        waitUntil { texts(home, R.id.vProjectTitle).isNotEmpty() }
        return home
    }

    /**
     * Only rows that are laid out have a view holder. For any other position the !! fails the
     * test.
     */
    private fun rows(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aProjectOpensItsNewsListAndARowItsArticleAmongTheListsIds() {
        val home = projectTab()
        assertEquals(listOf("專題"), texts(home, R.id.vToolbarTitle))
        assertEquals(listOf("金曲獎特別報導", "韓流來襲", "年度影劇回顧", "跨年晚會全攻略"), texts(home, R.id.vProjectTitle).take(4))
        val list = home.findViewById<RecyclerView>(R.id.vBaseRecyclerView)
        // 304 is an assign page: it opens as a project too.
        rows(list, 3).performClick()
        assertEquals(304, shadowOf(app).nextStartedActivity.getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))
        rows(list, 0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ProjectNewsListActivity::class.java.name, intent.component!!.className)

        // The page is built from the intent the row tap recorded, so it loads the project id that
        // intent carries.
        val page = Robolectric.buildActivity(ProjectNewsListActivity::class.java, intent).setup().get()
        waitUntil { texts(page, R.id.vProjectTitle).isNotEmpty() }
        // The toolbar title is the name of the project that was tapped.
        assertEquals("金曲獎特別報導", page.findViewById<CustomToolbar>(R.id.vToolbar).toolbarTitle!!.text.toString())
        assertEquals("金曲獎入圍名單出爐 新生代歌手大放異彩", texts(page, R.id.vProjectTitle)[0])
        // The watermark image loads asynchronously, so the test waits for a drawable instead of
        // checking once.
        waitUntil { page.findViewById<ImageView>(R.id.vWaterMark).drawable != null }

        rows(page.findViewById(R.id.vBaseRecyclerView), 1).performClick()
        val article = shadowOf(app).nextStartedActivity
        assertEquals(NewsContentActivity::class.java.name, article.component!!.className)
        assertEquals(1006, article.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        // Row 1 opens article 1006. The id list holds the ids of all five rows of project 301 in
        // row order, with the opened id among them.
        assertEquals(listOf(1001, 1006, 1010, 1014, 1016), article.getIntegerArrayListExtra(NewsContentActivity.KEY_NEWS_ID_ARRAY))
    }

    @Test
    fun scrollingToTheEndShowsTheNextPage() {
        val home = projectTab()
        val list = home.findViewById<RecyclerView>(R.id.vBaseRecyclerView)
        assertEquals(50, list.adapter!!.itemCount)
        scrollToTheEndUntilTheListIsTold(list)
        // 50 rows plus 2 from the next page give 52.
        assertEquals(52, list.adapter!!.itemCount)
        list.scrollBy(0, 100_000)
        waitUntil { "專題回顧 第1期" in texts(home, R.id.vProjectTitle) }
    }

    @Test
    fun aNextPageThatFailedIsAskedForAgainByTheNextLoad() {
        val news = ProjectNewsListViewModel()
        val projects = ProjectListViewModel()
        news.fetchProjectNewsList(301)
        projects.fetchProjectList()
        // The first load must finish before any loadMore: 5 news for project 301 and 50 projects.
        waitUntil { news.projectNewsList.value?.size == 5 && projects.projectList.value?.size == 50 }
        // Both next-page loads fail inside this block. The same loadMore calls after it must ask
        // for that page again, so the sizes grow to 7 and 52 instead of skipping a page or staying
        // unchanged.
        withServerAt(TestSETEApplication.server.baseUrl + "down/") {
            news.loadMore(301)
            projects.loadMore()
            waitUntil { news.errorMessage.value != null && projects.errorMessage.value != null }
        }
        news.loadMore(301)
        projects.loadMore()
        waitUntil { news.isLoading.value == false && projects.isLoading.value == false }
        assertEquals(7, news.projectNewsList.value!!.size)
        assertEquals(52, projects.projectList.value!!.size)
    }

    @Test
    fun aRowReboundToAProjectWithoutNewsShowsAndOpensThatProject() {
        // The adapter is driven by hand. A single view holder is bound first to a project with
        // news and then to one without, and the title and the click must both follow the second
        // binding.
        val adapter = ProjectListAdapter(app)
        adapter.setData(arrayListOf(
            ProjectList(301, "金曲獎特別報導", url = "https://www.media.example/Project.aspx?ProjectID=301",
                projectNews = arrayListOf(ProjectList.ProjectNewsModel(imageID = 1, imageFile = "a.jpg"))),
            ProjectList(399, "新專題", url = "https://www.media.example/Project.aspx?ProjectID=399")))
        // A bare FrameLayout is enough as the parent for creating the row.
        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("新專題", row.vProjectTitle.text.toString())
        row.itemView.performClick()
        assertEquals(399, shadowOf(app).nextStartedActivity.getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))
    }

    @Test
    fun anUnknownProjectShowsNoRowsAndKeepsTheToolbar() {
        val intent = Intent(app, ProjectNewsListActivity::class.java).putExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 999)
        val page = Robolectric.buildActivity(ProjectNewsListActivity::class.java, intent).setup().get()
        // The test first waits until the server has logged the request for id 999, so the checks
        // below cannot pass before that answer arrives.
        waitUntil { TestSETEApplication.server.requests.any { it.endsWith("GetProjectNewsList/999/0") } }
        // A hidden progress view marks the end of loading. The list must then be empty and the
        // toolbar title blank, because no project name came back.
        waitUntil { page.findViewById<View>(R.id.vProgress).visibility != View.VISIBLE }
        assertEquals(0, page.findViewById<RecyclerView>(R.id.vBaseRecyclerView).adapter!!.itemCount)
        assertEquals("", page.findViewById<CustomToolbar>(R.id.vToolbar).toolbarTitle!!.text.toString())
    }
}
