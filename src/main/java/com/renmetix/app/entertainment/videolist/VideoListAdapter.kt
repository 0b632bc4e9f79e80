/*
 * Backs the video tab's RecyclerView with rows that each create a VideoManager player when bound.
 * Each live player is stored in a map keyed by position, and the map is handed to
 * VideoPlayCallback after each bind or recycle. A prepared video calls
 * VideoPlayCallback.playVisible instead of starting itself. Rebinding or recycling a holder
 * destroys its old player first. onPauseVideo and onDestroy pause or release every registered
 * player, and clearData also removes every row.
 */
package com.renmetix.app.entertainment.videolist

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemVideoListBinding
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.DateUtil
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videolist.model.VideoListModel
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.videomanager.VideoPrepareInterFace
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity

/**
 * Rows of the video tab: each row holds a muted player of its video (the one most on screen
 * plays once scrolling stops), its title and date. The play button plays the row, the title
 * opens the player page over the whole list, starting at this video.
 */
class VideoListAdapter(private val context: Context) : RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder>() {

    /**
     * Rows in list order; setData only appends, so a row's position does not change until
     * clearData.
     */
    private val data = ArrayList<VideoListModel>()
    /**
     * Registered players keyed by the adapter position they were bound at.
     */
    private val videoManagers = HashMap<Int, VideoManager>()

    class VideoListViewHolder(val binding: ItemVideoListBinding) : RecyclerView.ViewHolder(binding.root) {
        // The player this holder shows and the position it was bound at; releasePlayer uses both
        // so that it only removes a map entry that still belongs to this holder.
        var videoManager: VideoManager? = null
        var boundPosition = RecyclerView.NO_POSITION
    }

    /**
     * Appends a page of videos.
     */
    fun setData(list: ArrayList<VideoListModel>) {
        val start = data.size
        data.addAll(list)
        // Only the appended range is announced, so rows already bound keep their players; for
        // example, 10 rows plus 5 gives notifyItemRangeInserted(10, 5).
        notifyItemRangeInserted(start, list.size)
    }

    fun clearData() {
        // Every registered player is released before the full rebind that notifyDataSetChanged
        // triggers.
        onDestroy()
        data.clear()
        notifyDataSetChanged()
    }

    fun onPauseVideo() {
        videoManagers.values.forEach { it.playerToPause() }
    }

    fun onDestroy() {
        videoManagers.values.forEach { it.playerDestroy() }
        videoManagers.clear()
        VideoPlayCallback.videoList.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListViewHolder =
        VideoListViewHolder(ItemVideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VideoListViewHolder, position: Int) {
        val model = data[position]
        with(holder.binding) {
            vVideoTitle.text = model.captionText
            // The size is read from FontSizeUtil in dp on every bind, so rows pick up a new font
            // size as they rebind.
            vVideoTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize(context))
            vVideoDate.text = DateUtil.getNewsListVideoData(model.startTime)
            vVideoImg.loadImage(context, model.imageUrl)

            // A reused holder still carries the previous row's player; destroying it also removes
            // its views from vVideoPlayer, so two players don't stack in one row.
            releasePlayer(holder)
            (context as? Activity)?.let { activity ->
                val manager = VideoManager(
                    activity,
                    model.youtubeURN.ifEmpty { model.vpVideoURL },
                    vVideoPlayer,
                    root.resources.displayMetrics.widthPixels,
                    model.imageUrl,
                    true,
                    object : VideoPrepareInterFace {
                        // The row does not start itself; VideoPlayCallback decides which row
                        // plays.
                        override fun onVideoPrepare() {
                            VideoPlayCallback.playVisible()
                        }
                    }
                )
                // This VideoManager constructor starts muted and without autoplay, and uses
                // youtubeURN unless it is empty, in which case vpVideoURL is used.
                holder.videoManager = manager
                holder.boundPosition = position
                // If another holder later binds the same position, its manager replaces this
                // entry, and this holder's releasePlayer then leaves the newer entry in place.
                videoManagers[position] = manager
                VideoPlayCallback.setVideoList(videoManagers)
                vVideoPlayBtn.setOnClickListener {
                    // Every other registered player is paused before this one starts, so a tap
                    // leaves only this row playing.
                    videoManagers.values.forEach { if (it !== manager) it.playerToPause() }
                    manager.playerToPlay()
                }
            }

            vTitleLayout.setOnClickListener {
                val bundle = Bundle()
                // The position is read at tap time. If the holder is detached it is NO_POSITION
                // (-1), which videoList clamps to 0.
                bundle.putSerializable(VideoPlayerPageActivity.KEY_VIDEO_LIST, videoList(holder.bindingAdapterPosition))
                IntentUtil.intentToAnyPage(context, bundle, VideoPlayerPageActivity::class.java)
            }
        }
    }

    override fun onViewRecycled(holder: VideoListViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder frees its player right away, so players only live in rows that are
        // bound.
        releasePlayer(holder)
        VideoPlayCallback.setVideoList(videoManagers)
    }

    private fun releasePlayer(holder: VideoListViewHolder) {
        holder.videoManager?.let { manager ->
            manager.playerDestroy()
            // The identity check keeps the entry of a newer holder that has since been bound at
            // the same position.
            if (videoManagers[holder.boundPosition] === manager) videoManagers.remove(holder.boundPosition)
        }
        holder.videoManager = null
    }

    /**
     * The list's videos as the player page takes them: the tapped one first, then the ones after
     * it, then the ones before it; position keeps each one's place in the list.
     */
    private fun videoList(current: Int): ArrayList<VideoModel> {
        val videos = data.mapIndexed { index, item ->
            VideoModel(
                youtubeID = item.youtubeURN,
                linkURL = item.vpVideoURL,
                title = item.captionText,
                ytDefaultImg = item.imageUrl,
                description = item.videoText,
                videoPublishedAt = DateUtil.dateFormat(item.startTime),
                position = index
            )
        }
        // The start index is clamped: -1 becomes 0, and an empty list gives 0 and an empty result.
        val start = current.coerceIn(0, maxOf(videos.size - 1, 0))
        // The list is rotated, so with 5 videos and current 2 the order is 2, 3, 4, 0, 1; each
        // VideoModel keeps its original index as position.
        return ArrayList(videos.drop(start) + videos.take(start))
    }
}
