/*
 * Feeds the picture list: each row shows an entry's title, its online time and a thumbnail whose
 * URL UrlUtil builds from the image file and id. The list starts empty and setData replaces it as
 * a whole. Tapping a row logs a tracking event with the title and opens the entry's url.
 */
package com.renmetix.app.entertainment.picturelist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemPictureListBinding
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class PictureListAdapter(
    private val context: Context
) : RecyclerView.Adapter<PictureListViewHolder>() {

    private var data: ArrayList<PictureModel> = ArrayList()
    /**
     * Keeps the caller's list by reference, without copying it, and redraws every row.
     */
    fun setData(data: ArrayList<PictureModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureListViewHolder {
        val binding =
            ItemPictureListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PictureListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PictureListViewHolder, position: Int) {

        val content = data[position]

        holder.vPictureTitle.text = content.projectTitle

        val picUrl = UrlUtil.getPicUrl(content.imageFile,content.imageID)
        loadImage(holder.vPictureImage, context,picUrl)

        holder.vPictureDate.text = content.onlineTime
        holder.itemView.setOnClickListener {
            Tracker.trackEvent(context, "圖籍","點擊", content.projectTitle)
            IntentUtil.startUrl(context, content.url)
        }
    }

    /**
     * Empties the held list in place, so the list last passed to setData is also cleared.
     */
    fun clearData(){
        data.clear()
        notifyDataSetChanged()
    }
}
