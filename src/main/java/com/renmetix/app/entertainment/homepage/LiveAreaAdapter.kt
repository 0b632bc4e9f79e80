/*
 * Shows each live-area entry as a single title row. Tapping a row logs a tracking event with the
 * entry's caption and then opens the entry's url. Rows are read from the given list by index at
 * bind time and again on click.
 */
package com.renmetix.app.entertainment.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker

class LiveAreaAdapter(private val context: Context, private val data: ArrayList<OverAllInfo.LiveAreaModel>) :
    RecyclerView.Adapter<LiveAreaViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveAreaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_area,parent,false)
        return LiveAreaViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: LiveAreaViewHolder, position: Int) {
        holder.vLiveTitle.text = data[position].captionText
        // The listener keeps the position from bind time and looks up the entry again only when
        // the row is tapped.
        holder.itemView.setOnClickListener {
            Tracker.trackEvent(context, "LIVE_AREA", "點擊", data[position].captionText)
            IntentUtil.startUrl(context, data[position].url)
        }
    }
}
