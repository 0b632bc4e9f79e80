/*
 * Binds video models to full-size RecyclerView rows showing title and formatted publish date.
 * Playback is driven from outside through onPageSelected and onPageUnSelected, which act on the
 * VideoManager instances held in a map keyed by adapter position.
 */
package com.renmetix.app.entertainment.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.databinding.ItemNewsListVideoBinding
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.DateUtil
import com.renmetix.app.entertainment.videomanager.VideoManager

class VideoCollectAdapter(
    private val data: ArrayList<VideoModel>,
    private val context: Context
) : RecyclerView.Adapter<VideoViewHolder>() {

    /**
     * Keyed by adapter position; the page callbacks below look players up by that key.
     */
    private val videoManagers = HashMap<Int, VideoManager>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemNewsListVideoBinding.inflate(layoutInflater, parent, false)
        // Rows fill the parent so each item takes a whole page.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val model = data[position]
        holder.vNewsTextViewTitle.text = model.title
        holder.vNewsTextViewDate.text = DateUtil.getNewsListVideoData(model.videoPublishedAt)
    }

    /**
     * Every player in the map is paused first, then only the selected one is started, so no other
     * mapped player keeps running.
     */
    fun onPageSelected(position: Int) {
        for ((_, videoManger) in videoManagers) {
            videoManger.playerToPause()
        }
        // A position with no entry gives null, and nothing is played.
        videoManagers[position]?.playerToPlay()
    }

    fun onPageUnSelected(position: Int) {
        // Only the leaving page's player is paused; the others are untouched.
        videoManagers[position]?.playerToPause()
    }
}
