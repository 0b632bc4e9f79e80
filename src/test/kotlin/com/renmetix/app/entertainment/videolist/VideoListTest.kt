/*
 * Exercises the home page's video tab, which videoTab opens by launching to the home page,
 * switching the bottom bar and waiting for video titles. VideoPlayCallback.videoList is a shared
 * map from adapter position to that row's player manager. The tests read it to find where a player
 * sits and which row plays. The first test covers the first page of rows, the embedded YouTube
 * player, opening the player page with a rotated list, and loading a second page. The second
 * checks that scrolling hands playback to the row most in view.
 */
package com.renmetix.app.entertainment.videolist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoListTest {

    private fun videoTab(): Pair<HomePageActivity, RecyclerView> {
        val home = StartApp.launchToHome() as HomePageActivity
        home.selectBottomBar("video")
        waitUntil { texts(home, R.id.vVideoTitle).isNotEmpty() }
        return home to home.findViewById(R.id.vBaseRecyclerView)
    }

    /**
     * This walks up the parent chain, so the player may sit at any depth under the given
     * container.
     */
    private fun isInside(view: View, parent: View): Boolean =
        view === parent || (view.parent as? View)?.let { isInside(it, parent) } ?: false

    @Test
    fun videosShowPagedInYouTubePlayersAndATitleOpensThePlayerPageFromIt() {
        val (home, list) = videoTab()
        assertEquals(listOf("影音"), texts(home, R.id.vToolbarTitle))
        assertEquals(listOf("偶像劇幕後花絮大公開", "金曲獎入圍歌手專訪"), texts(home, R.id.vVideoTitle).take(2))
        // The first served page holds 10 videos.
        assertEquals(10, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0's player manager is looked up by its position key. Its YouTube view must be
        // attached inside that row's vVideoPlayer.
        val player = VideoPlayCallback.videoList[0]!!.youtubeManager!!.vYoutubePlayerView
        assertTrue(isInside(player, row.findViewById(R.id.vVideoPlayer)))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.vTitleLayout).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VideoPlayerPageActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val videos = intent.getSerializableExtra(VideoPlayerPageActivity.KEY_VIDEO_LIST) as ArrayList<VideoModel>
        assertEquals("kJ3pQ8vXw2A" to 1, videos[0].youtubeID to videos[0].position)
        // The player page shows the date as the programmes path gives it (served 2025-05-20T10:00:00Z).
        assertEquals("2025/05/20 10:00", videos[0].videoPublishedAt)
        // The list handed to the player page starts at the tapped row 1, runs to 9, then wraps to
        // 0.
        assertEquals((1..9).toList() + 0, videos.map { it.position })

        // A scroll far past the end makes the list fetch the next page, which adds 2 rows for 12
        // in all.
        list.scrollBy(0, 100_000)
        waitUntil { list.adapter!!.itemCount == 12 }
    }

    @Test
    fun whenScrollingStopsTheRowMostOnScreenPlaysAndTheOthersPause() {
        val (_, list) = videoTab()
        val rowHeight = list.getChildAt(0).height
        // A scroll of exactly one row height leaves row 1 as the first fully visible row.
        list.smoothScrollBy(0, rowHeight)
        waitUntil { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && VideoPlayCallback.videoList[1]?.isPlaying == true }
        assertEquals(1, (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
        // Filtering the shared map proves that only row 1 plays, so row 0 was paused.
        assertEquals(listOf(1), VideoPlayCallback.videoList.filter { it.value.isPlaying }.keys.toList())

        list.smoothScrollBy(0, -rowHeight)
        waitUntil { list.scrollState == RecyclerView.SCROLL_STATE_IDLE && VideoPlayCallback.videoList[0]?.isPlaying == true }
        assertEquals(listOf(0), VideoPlayCallback.videoList.filter { it.value.isPlaying }.keys.toList())
    }
}
