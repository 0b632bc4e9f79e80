/*
 * Checks the album tab of the home page: its first rows and paging, opening an album, the retry
 * panel after a failed load, and the banners after a return from the back stack. Each test reaches
 * the list through HomePageActivity and waits with waitUntil, because rows arrive from network
 * calls after the views are built. The counts of 50 and 53 follow the first and second pages the
 * server returns.
 */
package com.renmetix.app.entertainment.picturelist

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.homepage.HomePageActivity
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
class PictureListTest {

    @Test
    fun albumsShowPagedAndAnAlbumOpensItsPhotos() {
        // selectBottomBar picks the tab by its key "picture". The cast is needed because the
        // launcher is only known to return an activity.
        val home = StartApp.launchToHome() as HomePageActivity
        home.selectBottomBar("picture")
        waitUntil { texts(home, R.id.vPictureTitle).isNotEmpty() }
        assertEquals(listOf("圖集"), texts(home, R.id.vToolbarTitle))
        assertEquals(listOf("金曲獎紅毯直擊", "偶像劇殺青派對"), texts(home, R.id.vPictureTitle).take(2))
        val list = home.findViewById<RecyclerView>(R.id.vBaseRecyclerView)
        assertEquals(50, list.adapter!!.itemCount)

        // Row 1 is the second album, and tapping it is expected to start the viewer with
        // KEY_PHOTO_ID 202, the same album the viewer test opens.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureContentActivity::class.java.name, intent.component!!.className)
        assertEquals(202, intent.getIntExtra(PictureContentActivity.KEY_PHOTO_ID, 0))

        // Scrolling to the end loads page 1; the list must be told so that it shows the new rows.
        scrollToTheEndUntilTheListIsTold(list)
        // 50 rows on the first page plus 3 on the next give 53.
        assertEquals(53, list.adapter!!.itemCount)
        // Scrolling far past the end brings the last rows on screen, so that texts can read their
        // titles.
        list.scrollBy(0, 100_000)
        waitUntil { "娛樂圖集回顧 第1輯" in texts(home, R.id.vPictureTitle) }
    }

    @Test
    fun aFailedLoadShowsTheRetryPanelWhoseTapLoadsAgain() {
        val home = StartApp.launchToHome() as HomePageActivity
        // Every host answers 404 while the property points at a path the stand-in does not serve.
        withServerAt(TestSETEApplication.server.baseUrl + "down/") {
            home.selectBottomBar("picture")
            waitUntil { texts(home, R.id.vErrorMessage).isNotEmpty() }
        }
        assertEquals(listOf(BaseViewModel.DEFAULT_ERROR_MESSAGE), texts(home, R.id.vErrorMessage))
        assertTrue(texts(home, R.id.vPictureTitle).isEmpty())

        // The whole included error layout takes the retry tap. After the retry the rows must show
        // and the error text must be gone.
        home.findViewById<View>(R.id.include_fragment_base).performClick()
        waitUntil { texts(home, R.id.vPictureTitle).isNotEmpty() }
        assertTrue(texts(home, R.id.vErrorMessage).isEmpty())
    }

    @Test
    fun aListBackFromTheBackStackShowsItsBannersAgain() {
        // Every list page shows the banners above its rows.
        val home = Robolectric.buildActivity(HomePageActivity::class.java).setup().get()
        val page = PictureListFragment()
        home.supportFragmentManager.beginTransaction().replace(R.id.vContent, page).commitNow()
        // The banner adapter must hold 5 pages before the fragment is replaced. After the pop the
        // fragment's view is built again, and the same count must appear in that new view.
        waitUntil { page.requireView().findViewById<ViewPager>(R.id.vBannerViewPager).adapter?.count == 5 }
        home.supportFragmentManager.beginTransaction().replace(R.id.vContent, Fragment()).addToBackStack(null).commit()
        // commit only schedules the replace, so it is run here to make the back-stack entry exist
        // before the pop.
        home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.popBackStackImmediate()
        waitUntil { page.requireView().findViewById<ViewPager>(R.id.vBannerViewPager).adapter?.count == 5 }
    }
}
