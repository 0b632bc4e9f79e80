/*
 * Opens the player page directly with an intent carrying a VideoModel list, or with no list at
 * all. The page's videoManager holds a YouTube manager for a model with a youtubeID, or an
 * ExoPlayer manager for one with a linkURL. The tests check that the player is attached under
 * vPlayerView and how lifecycle calls act on it. The first video plays and the rest show as
 * next-play rows. Tapping a row finishes the page and reopens it with the list rotated to start at
 * that video.
 */
package com.renmetix.app.entertainment.videoplayerpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp.Companion.texts
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoPlayerPageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null list leaves the extra out entirely, which is the case the last test checks.
     */
    private fun open(videos: ArrayList<VideoModel>?) = Robolectric.buildActivity(
        VideoPlayerPageActivity::class.java,
        Intent(app, VideoPlayerPageActivity::class.java).apply { videos?.let { putExtra(VideoPlayerPageActivity.KEY_VIDEO_LIST, it) } }
    ).setup()

    private fun isInside(view: View, parent: View): Boolean =
        view === parent || (view.parent as? View)?.let { isInside(it, parent) } ?: false

    @Test
    fun thePagePlaysTheFirstVideoListsTheOthersAndAnEpisodeOpensThePageFromIt() {
        val videos = arrayListOf(
            VideoModel(youtubeID = "kJ3pQ8vXw2A", title = "金曲獎入圍歌手專訪", description = "完整影片請上頻道觀看。", position = 0),
            VideoModel(youtubeID = "Zr5Lm1Nq7Tb", title = "偶像劇幕後花絮大公開", position = 1),
            VideoModel(youtubeID = "Hc9Wd4Ys0Fe", title = "綜藝節目精華片段", position = 2)
        )
        val page = open(videos).get()
        val manager = page.videoManager!!
        assertTrue(isInside(manager.youtubeManager!!.vYoutubePlayerView, page.findViewById(R.id.vPlayerView)))
        assertTrue(manager.isPlaying)
        val toolbar = page.findViewById<CustomToolbar>(R.id.vPlayerToolbar)
        assertEquals("金曲獎入圍歌手專訪", toolbar.toolbarTitle!!.text.toString())
        // Rows are bound asynchronously. Every video except the playing one gets a row, so 3
        // videos give 2 rows.
        waitUntil { texts(page, R.id.vNextPlayTitle).size == 2 }
        assertEquals(listOf("偶像劇幕後花絮大公開", "綜藝節目精華片段"), texts(page, R.id.vNextPlayTitle))

        // Share starts a chooser. The send intent wrapped in EXTRA_INTENT carries the title, " | "
        // and the YouTube watch URL.
        toolbar.menu.performIdentifierAction(R.id.share, 0)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("金曲獎入圍歌手專訪 | https://www.youtube.com/watch?v=kJ3pQ8vXw2A", share.getStringExtra(Intent.EXTRA_TEXT))

        // Each click on the title row toggles the description, first showing it, then hiding it.
        val titleRow = page.findViewById<View>(R.id.vVideoTitleLayout)
        titleRow.performClick()
        assertEquals(listOf("完整影片請上頻道觀看。"), texts(page, R.id.vVideoContent))
        titleRow.performClick()
        assertTrue(texts(page, R.id.vVideoContent).isEmpty())

        val list = page.findViewById<RecyclerView>(R.id.vPlayerListLayout)
        // Adapter position 2 holds the third video, because the next-play list keeps the full
        // order.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.vNextPlayLayout).performClick()
        assertTrue(page.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val order = next.getSerializableExtra(VideoPlayerPageActivity.KEY_VIDEO_LIST) as ArrayList<VideoModel>
        // The new order starts at the tapped video and wraps around: positions 2, 0, 1.
        assertEquals(listOf(2, 0, 1), order.map { it.position })

        val nextPage = Robolectric.buildActivity(VideoPlayerPageActivity::class.java, next).setup().get()
        assertEquals("綜藝節目精華片段", nextPage.findViewById<CustomToolbar>(R.id.vPlayerToolbar).toolbarTitle!!.text.toString())
        nextPage.onBackPressedDispatcher.onBackPressed()
        assertTrue(nextPage.isFinishing)
        // Going back finishes the page and leaves the shared videoAPIList empty.
        assertTrue(VideoPlayCallback.videoAPIList.isEmpty())
    }

    @Test
    fun aStreamPlaysInExoPlayerWhoseMutePauseAndDestroyActOnIt() {
        // The stream is served from the test server's base URL, so ExoPlayer gets a reachable
        // address.
        val stream = TestSETEApplication.server.baseUrl + "img.media.example/videos/clip.mp4"
        val controller = open(arrayListOf(VideoModel(linkURL = stream, title = "串流", position = 0)))
        val page = controller.get()
        val manager = page.videoManager!!
        // A model with only a linkURL gets no YouTube manager, only the ExoPlayer manager.
        assertNull(manager.youtubeManager)
        val view = manager.exoPlayerManager!!.mPlayerView!!
        val player = view.player!!
        val container = page.findViewById<ViewGroup>(R.id.vPlayerView)
        assertTrue(isInside(view, container))
        assertEquals(stream, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // The mute view toggles the player's volume between 0 and 1.
        val mute = manager.exoPlayerManager!!.vExoPlayerMute as ImageView
        mute.performClick()
        assertEquals(0f, player.volume)
        mute.performClick()
        assertEquals(1f, player.volume)

        // Pausing the activity clears playWhenReady. Destroying it detaches the player from the
        // view and empties the container.
        controller.pause()
        assertFalse(player.playWhenReady)
        controller.stop().destroy()
        assertNull(view.player)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aPageWithoutVideosBuildsNoPlayerAndNoRows() {
        val page = open(null).get()
        // With no list there is no videoManager, and the next-play list gets no adapter.
        assertNull(page.videoManager)
        assertNull(page.findViewById<RecyclerView>(R.id.vPlayerListLayout).adapter)
    }
}
