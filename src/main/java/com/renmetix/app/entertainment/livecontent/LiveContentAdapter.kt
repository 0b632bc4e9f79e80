/*
 * Displays a list of live entries as either text cards or video cards, choosing the layout from
 * each entry's type. Text cards show a caption, start time and body text, with font sizes from
 * FontSizeUtil, plus a button that opens WebViewActivity with the entry's message URL. Video cards
 * create a VideoManager for each bound position, store it in a map keyed by position, and hand
 * that map to VideoPlayCallback. The host activity calls onPauseVideo to pause the stored players
 * and onDestroy to destroy them and empty both collections.
 */
package com.renmetix.app.entertainment.livecontent

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.livecontent.model.LiveContentModel
import com.renmetix.app.entertainment.livecontent.model.LiveContentTextData
import com.renmetix.app.entertainment.livecontent.model.LiveContentViewData
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.screenViewDP
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.webview.WebViewActivity

import java.util.HashMap

class LiveContentAdapter(
    private val mActivity: LiveContentActivity,
    var mLiveContentViewList: List<LiveContentViewData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = this::class.java.simpleName
    /**
     * Keyed by adapter position, so binding the same position again replaces the stored manager.
     */
    private val mVideoList: HashMap<Int, VideoManager> = HashMap()
    /**
     * Screen width in pixels minus what screenViewDP returns for R.dimen._30dp. It is computed
     * once, so later configuration changes do not update it.
     */
    private val viewWidth = mActivity.resources.displayMetrics.widthPixels -
            screenViewDP(mActivity, R.dimen._30dp)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than LIVE_CONTENT_VIDEO gets the text layout, including LIVE_CONTENT and
        // unknown values.
        return if (viewType == LIVE_CONTENT_VIDEO) {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_content_video, parent, false)
            LiveContentVideoViewHolder(v)
        } else {
            val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_content, parent, false)
            LiveContentViewHolder(v)
        }
    }

    override fun getItemCount(): Int = mLiveContentViewList.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveContentViewHolder) {
            Logger.i("VideoManager", " LiveContentViewHolder= ")
            // The cast throws if a text-type entry's data is not LiveContentTextData, so each
            // entry's type and data class must agree.
            holder.vLiveTitle.text = (mLiveContentViewList[position].data as LiveContentTextData).captionText
            holder.vLiveTime.text = (mLiveContentViewList[position].data as LiveContentTextData).startTime
            holder.vLiveContent.text = (mLiveContentViewList[position].data as LiveContentTextData).videoText
            // The click handler reads the list when clicked, using the position captured at bind
            // time.
            holder.vWriteMessageBtn.setOnClickListener {

                val bundle = Bundle()
                bundle.putString("web_type", "web_view")
                bundle.putString("web_url", (mLiveContentViewList[position].data as LiveContentTextData).fbMessageURL)
                bundle.putString("web_view", (mLiveContentViewList[position].data as LiveContentTextData).captionText)
                IntentUtil.intentToAnyPage(mActivity, bundle, WebViewActivity::class.java)

            }

            // Sizes are set again on every bind, so rebinding a row picks up the current font
            // setting.
            holder.vLiveTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getNewsContentTitleSize(mActivity)
            )
            holder.vLiveTime.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getNewsContentSubTitleSize(mActivity)
            )
            holder.vLiveContent.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                FontSizeUtil.getNewsContentDescribeSize(mActivity)
            )

        } else if (holder is LiveContentVideoViewHolder) {
            // Video-type entries must carry LiveContentModel.MultiLive data, or this cast throws.
            val videoData = ((mLiveContentViewList[position].data) as LiveContentModel.MultiLive).mobileUrl

            // A new manager is built on every bind, even if this position already has one.
            val videoItem = VideoManager(
                mActivity,
                videoData,
                holder.vLiveVideoView,
                viewWidth,
                position,
                ((mLiveContentViewList[position].data) as LiveContentModel.MultiLive).imgUrl,
                true
            )
            videoItem.setCircleViewColor(R.drawable.shape_video_black_corner)
            mVideoList[position] = videoItem
            // Passes the adapter's own map instance, so later changes to mVideoList are visible
            // through VideoPlayCallback.
            VideoPlayCallback.setVideoList(mVideoList)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's type is used directly and must match one of the companion constants.
        return mLiveContentViewList[position].type
    }

    inner class LiveContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vLiveTitle: TextView = v.findViewById(R.id.vLiveTitle)
        var vLiveTime: TextView = v.findViewById(R.id.vLiveTime)
        var vLiveContent: TextView = v.findViewById(R.id.vLiveContent)
        var vWriteMessageBtn: Button = v.findViewById(R.id.vWriteMessageBtn)
    }


    class LiveContentVideoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vLiveVideoView: ConstraintLayout = v.findViewById(R.id.vLiveVideoView)

    }

    /**
     * Pauses every manager still in the map, including ones whose rows are off screen.
     */
    fun onPauseVideo() {
        val set: Set<Map.Entry<Int, VideoManager>> = mVideoList.entries
        for ((_, value) in set) {
            value.playerToPause()
        }
    }

    fun onDestroy() {
        val set: Set<Map.Entry<Int, VideoManager>> = mVideoList.entries
        for ((_, value) in set) {
            value.playerDestroy()
        }
        mVideoList.clear()
        // Clears the callback's list too, so it holds no destroyed managers after teardown.
        VideoPlayCallback.videoList.clear()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Looks up the manager by the holder's layout position. Destroying it leaves the entry in
        // the map, so onPauseVideo and onDestroy still reach it later.
        val item = mVideoList[holder.layoutPosition]
        item?.playerDestroy()
        VideoPlayCallback.setVideoList(mVideoList)
    }

    companion object {
        /**
         * Compared against LiveContentViewData.type in getItemViewType and onCreateViewHolder.
         */
        const val LIVE_CONTENT_VIDEO = 1
        const val LIVE_CONTENT = 0
    }
}
