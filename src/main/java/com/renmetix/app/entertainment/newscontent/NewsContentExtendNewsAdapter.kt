/*
 * Binds the extend-news list to rows while skipping the first entry, so row p shows data[p + 1]. A
 * tap logs a tracker event named from the list title and the item slug. It then opens the item's
 * url together with the ids of the whole list.
 */
package com.renmetix.app.entertainment.newscontent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemNewsContentExtendNewsListBinding
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class NewsContentExtendNewsAdapter(
    private val context: Context,
    private val data: ArrayList<CurrentContentModel.NewsContentExtendNewsModel>,
    private val title:String
) : RecyclerView.Adapter<ExtendListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtendListViewHolder {
        val binding = ItemNewsContentExtendNewsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExtendListViewHolder(binding)
    }

    // the first item of data is not shown in this list
    override fun getItemCount(): Int {
        // Requires at least one entry. With 4 entries, 3 rows show.
        return data.size - 1
    }

    override fun onBindViewHolder(holder: ExtendListViewHolder, position: Int) {
        // The offset turns row 0 into data[1].
        val goDataIndex = position + 1

        holder.vNewsTitle.text = data[goDataIndex].shortSlug
        holder.vNewsDate.text = data[goDataIndex].onlineTime
        holder.vVideoHint.visibility = if (data[goDataIndex].hasVideo) View.VISIBLE else View.GONE
        loadImage(holder.vNewsImageView, context, UrlUtil.getPicUrl(
            data[goDataIndex].imageFile, data[goDataIndex].imageID))

        holder.itemView.setOnClickListener {

            // The label joins the list title and the tapped slug with an underscore.
            Tracker.trackEvent(context,
                "新聞內頁",
                "點擊",
                title + "_" + data[goDataIndex].shortSlug)

            IntentUtil.startUrl(context, data[goDataIndex].url, getNewsIds())
        }
    }

    /**
     * Collects newsID from every entry in list order, including the first one that is hidden in
     * the rows.
     */
    private fun getNewsIds(): ArrayList<Int> {
        val idArray = ArrayList<Int>()
        for (i in 0 until data.size) {
            idArray.add(data[i].newsID)
        }
        return idArray
    }

}
