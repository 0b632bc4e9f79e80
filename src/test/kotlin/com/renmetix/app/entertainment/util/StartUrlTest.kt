package com.renmetix.app.entertainment.util

import android.app.Activity
import android.content.Intent
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.picturelist.PictureContentActivity
import com.renmetix.app.entertainment.projectlist.ProjectNewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** IntentUtil.startUrl: the URL forms of the app's own site open their screens, anything else the browser. */
@RunWith(RobolectricTestRunner::class)
class StartUrlTest {
    private val site = "https://www.media.example/"

    @Test
    fun articlePhotoAndProjectUrlsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a list (a link inside an article) the pager holds the article alone.
        IntentUtil.startUrl(activity, site + "News.aspx?NewsID=1002", true)
        val article = nextStarted()
        assertEquals(NewsContentActivity::class.java.name, article.component!!.className)
        assertEquals(1002, article.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
        assertEquals(listOf(1002), article.getIntegerArrayListExtra(NewsContentActivity.KEY_NEWS_ID_ARRAY))
        assertTrue(article.getBooleanExtra(NewsContentActivity.KEY_FROM_MORE_NEWS, false))

        IntentUtil.startUrl(activity, site + "Photo.aspx?PhotoID=201")
        val album = nextStarted()
        assertEquals(PictureContentActivity::class.java.name, album.component!!.className)
        assertEquals(201, album.getIntExtra(PictureContentActivity.KEY_PHOTO_ID, 0))

        // An assign page (AssignPage.aspx) reaches this form through the lists that show it (ProjectListTest).
        IntentUtil.startUrl(activity, site + "Project.aspx?ProjectID=301")
        val project = nextStarted()
        assertEquals(ProjectNewsListActivity::class.java.name, project.component!!.className)
        assertEquals(301, project.getIntExtra(ProjectNewsListActivity.KEY_PROJECT_ID, 0))
    }

    @Test
    fun otherUrlsGoToTheBrowserAndABlankOneNowhere() {
        val app = RuntimeEnvironment.getApplication()
        // A page of the site the app has no screen for, and an article link whose id is not a number.
        for (url in listOf(site + "Live.aspx?LiveID=501", site + "News.aspx?NewsID=abc")) {
            IntentUtil.startUrl(app, url, arrayListOf(1001))
            val browser = nextStarted()
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
            // Started from outside an activity (a widget, a push), the page needs its own task.
            assertTrue(browser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        IntentUtil.startUrl(app, " ")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
}
