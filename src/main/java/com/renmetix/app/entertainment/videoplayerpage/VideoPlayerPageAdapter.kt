/*
 * Fills a list of video rows of two kinds: content rows that show a video's title, date and a
 * description that can be shown or hidden, and episode rows that show a thumbnail and open the
 * player on that episode. getItemViewType reads each VideoPlayerData's type, onCreateViewHolder
 * picks the layout from it, and onBindViewHolder casts each entry's data to VideoModel and fills
 * the matching holder. Tapping an episode reorders the shared mVideoAPIList in place and hands it
 * to a new VideoPlayerPageActivity, so the list held here changes after each tap.
 */
package com.renmetix.app.entertainment.videoplayerpage

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videoplayerpage.model.VideoPlayerData

/**
 * mVideoViewList sets the row count and each row's kind, while mVideoAPIList is the full episode
 * list that a tap reorders and passes on.
 */
class VideoPlayerPageAdapter(
    private val mActivity: Activity,
    var mVideoViewList: List<VideoPlayerData>,
    var mVideoAPIList: ArrayList<VideoModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One flag for the whole adapter, so every content row reads and flips the same value; false
     * means the next tap shows the description.
     */
    private var isOpen = false
    private val TAG = this.javaClass.simpleName

    companion object {
        /**
         * Values compared against VideoPlayerData.type; any type other than VIDEO_CONTENT is built
         * as an episode row.
         */
        const val VIDEO_CONTENT = 0
        const val VIDEO_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIDEO_CONTENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_player_content, parent, false)
            return VideoContentHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_player_episode, parent, false)
            return VideoItemHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mVideoViewList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoContentHolder) {
            // Every entry's data is cast to VideoModel, so data of another type throws
            // ClassCastException during binding.
            holder.vVideoTitle.text = (mVideoViewList[position].data as VideoModel).title
            holder.vVideoTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getProgramContentTitleSize(mActivity)
            )
            holder.vVideoDate.text =
                (mVideoViewList[position].data as VideoModel).videoPublishedAt
            holder.vVideoDate.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getNewsContentSubTitleSize(mActivity)
            )
            holder.vVideoContent.text = (mVideoViewList[position].data as VideoModel).description
            holder.vVideoContent.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getNewsContentDescribeSize(mActivity)
            )
            UrlUtil.setHyperLint(
                holder.vVideoContent,
                (mVideoViewList[position].data as VideoModel).description
            )

            // Each tap flips isOpen and sets the arrow and description visibility together, so the
            // icon always matches the state this tap chose.
            holder.vVideoTitleLayout.setOnClickListener {
                if (isOpen) {
                    holder.vVideoIcon.setImageResource(R.drawable.ic_arrow_down)
                    holder.vVideoContent.visibility = View.GONE
                    isOpen = false
                } else {
                    holder.vVideoIcon.setImageResource(R.drawable.ic_arrow_up)
                    holder.vVideoContent.visibility = View.VISIBLE
                    isOpen = true
                }
            }
            holder.vVideoContentLayout.setBackgroundColor(Color.BLACK)
        } else if (holder is VideoItemHolder) {
            // The position used inside the listener is the one captured when this row was bound.
            holder.vNextPlayLayout.setOnClickListener {
                // 依 position 排序後，將清單輪轉為從點選的影片開始
                val currentPosition = (mVideoViewList[position].data as VideoModel).position
                val list = ArrayList<VideoModel>()
                // Sorting first means every tap rotates from ascending position order, whatever
                // order an earlier tap left the list in.
                mVideoAPIList.sortWith { a, b ->
                    a.position.compareTo(b.position)
                }
                // The range is fixed at the starting size, and each pass where currentPosition
                // exceeds i moves the current head into list, so min(currentPosition, size) items
                // move. With positions 0 to 4 and a tap on position 2, items 0 and 1 move and the
                // list becomes 2, 3, 4, 0, 1. The result starts at the tapped video only when
                // positions count from 0 without gaps.
                for (i in 0 until mVideoAPIList.size) {
                    if (currentPosition > i) {
                        list.add(mVideoAPIList[0])
                        mVideoAPIList.remove(mVideoAPIList[0])
                    }
                }
                mVideoAPIList.addAll(list)
                val bundle = Bundle()
                // The same list instance this adapter holds is put in the bundle, after rotation.
                bundle.putSerializable(VideoPlayerPageActivity.KEY_VIDEO_LIST, mVideoAPIList)
                IntentUtil.intentToVideoPlayerPageActivity(
                    mActivity,
                    bundle,
                    VideoPlayerPageActivity::class.java
                )
            }
            // The thumbnail comes from ytDefaultImg of the row's VideoModel.
            holder.vPreviewImage.loadImage(
                mActivity,
                (mVideoViewList[position].data as VideoModel).ytDefaultImg
            )
            holder.vNextPlayTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getProgramListTitleSize(mActivity)
            )
            holder.vNextPlayTitle.text = (mVideoViewList[position].data as VideoModel).title
            holder.vNextPlayDate.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getProgramListSubTitleSize(mActivity)
            )
            holder.vNextPlayDate.text =
                (mVideoViewList[position].data as VideoModel).videoPublishedAt
            holder.vNextPlayLayout.setBackgroundColor(Color.BLACK)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mVideoViewList[position].type
    }

    /**
     * Views are looked up once when the episode layout is inflated and reused on each bind.
     */
    inner class VideoItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vNextPlayLayout: ConstraintLayout = v.findViewById(R.id.vNextPlayLayout)
        var vNextPlayTitle: TextView = v.findViewById(R.id.vNextPlayTitle)
        var vNextPlayDate: TextView = v.findViewById(R.id.vNextPlayDate)
        var vPreviewImage: ShapeableImageView = v.findViewById(R.id.vPreviewImage)
    }

    /**
     * Views are looked up once per inflated content layout; vVideoTitleLayout carries the
     * show/hide tap.
     */
    inner class VideoContentHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vVideoTitle: TextView = v.findViewById(R.id.vVideoTitle)
        var vVideoDate: TextView = v.findViewById(R.id.vVideoDate)
        var vVideoContent: TextView = v.findViewById(R.id.vVideoContent)
        var vVideoTitleLayout: ConstraintLayout = v.findViewById(R.id.vVideoTitleLayout)
        var vVideoIcon: ImageView = v.findViewById(R.id.vVideoIcon)
        var vVideoContentLayout: ConstraintLayout = v.findViewById(R.id.vVideoContentLayout)
    }
}
