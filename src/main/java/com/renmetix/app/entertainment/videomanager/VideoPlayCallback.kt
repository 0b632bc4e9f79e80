package com.renmetix.app.entertainment.videomanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.app.entertainment.news.model.VideoModel

/**
 * Keeps the players of the screen in step with what is shown: when a list stops scrolling the
 * player of the most visible video row plays and the others pause; paging the article pager
 * pauses them all.
 */
object VideoPlayCallback {

    /** The videos of the player page (its view model works on this same list). */
    val videoAPIList = ArrayList<VideoModel>()

    /** The player of the player page. */
    var videoManager: VideoManager? = null

    /** The players of the current video list, by adapter position. */
    val videoList = HashMap<Int, VideoManager>()

    private var videoRecyclerView: RecyclerView? = null

    fun setVideoList(list: HashMap<Int, VideoManager>) {
        if (list !== videoList) {
            videoList.clear()
            videoList.putAll(list)
        }
    }

    fun setVideoRecyclerView(recyclerView: RecyclerView) {
        videoRecyclerView = recyclerView
    }

    fun onScrollView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisible(recyclerView)
            }
        })
    }

    fun setVideoContentViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                videoList.values.forEach { it.playerToPause() }
                videoManager?.playerToPause()
            }
        })
    }

    /**
     * Plays the video row of the last list given to setVideoRecyclerView that is most on screen.
     */
    fun playVisible() {
        videoRecyclerView?.let { playVisible(it) }
    }

    /**
     * The row of videoList showing the largest part of itself (at least half; the upper one of
     * equals) plays; the others pause.
     */
    private fun playVisible(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var best = -1
        var bestShown = 0f
        for (position in videoList.keys.sorted()) {
            val view = layoutManager.findViewByPosition(position) ?: continue
            if (view.height == 0) continue
            val shown = (minOf(view.bottom, recyclerView.height) - maxOf(view.top, 0)).toFloat() / view.height
            if (shown >= 0.5f && shown > bestShown) {
                best = position
                bestShown = shown
            }
        }
        for ((position, manager) in videoList) {
            if (position == best) manager.playerToPlay() else manager.playerToPause()
        }
    }
}
