/*
 * Lists live items as image-and-title cards whose title size follows the app's font-size setting.
 * Tapping a card logs a tracking event and opens LiveContentActivity, passing the item's slvid in
 * a bundle. Images load through loadImage and are cleared when a row is recycled, so a reused row
 * does not show an old picture. The list is public and held by reference, so callers may replace
 * or change it. clearData empties it and redraws all rows.
 */
package com.renmetix.app.entertainment.live

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.live.model.Live
import com.renmetix.app.entertainment.livecontent.LiveContentActivity
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImage

class LiveListAdapter(
    private val mContext: Context,
    var mLiveList: MutableList<Live>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG: String = this.javaClass.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_list, parent,
            false)
        return LiveListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mLiveList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates LiveListViewHolder, so this check always passes; it
        // narrows the declared holder type.
        if (holder is LiveListViewHolder) {
            holder.run {
                vLiveImg.loadImage(mContext, mLiveList[position].imageUrl)
                vLiveTitle.text = mLiveList[position].captionText
                // The size is set on every bind, so a change of the font-size setting reaches each
                // rebound row.
                vLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.getNewsListTitleSize(mContext))
                vLiveListLayout.setOnClickListener {
                    Tracker.trackEvent(mContext, "直播內頁", "點擊", mLiveList[position].captionText)
                    val bundle = Bundle()
                    // The opened page receives the item's slvid under key_slvid.
                    bundle.putInt("key_slvid", mLiveList[position].slvid)
                    IntentUtil.intentToAnyPage(mContext, bundle, LiveContentActivity::class.java)
                }
            }
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LiveListViewHolder) {
            holder.run {
                vLiveImg.setImageDrawable(null)
                // Cancels any pending load for this view, so a late result cannot land in a row
                // now bound to another item.
                Glide.with(vLiveImg.context).clear(vLiveImg)
            }
        }
    }

    fun clearData() {
        mLiveList.clear()
        // Every row is removed at once, so the whole list is redrawn rather than single items.
        notifyDataSetChanged()
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    inner class LiveListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vLiveImg: ShapeableImageView = v.findViewById(R.id.vLiveImg)
        var vLiveListLayout: ConstraintLayout = v.findViewById(R.id.vLiveListLayout)
        var vLiveTitle: TextView = v.findViewById(R.id.vLiveTitle)
    }
}
