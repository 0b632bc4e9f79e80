/*
 * Backs a RecyclerView with a project's news items: setData or clearData swaps or empties the list
 * and redraws every row, each bind fills one row, and tapping a row logs an event and opens that
 * item's URL.
 */
package com.renmetix.app.entertainment.projectlist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemProjectNewsListBinding
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class ProjectNewsListAdapter(
    private val context: Context
) : RecyclerView.Adapter<ProjectNewsListViewHolder>() {
    /**
     * This holds the list reference passed to setData, not a copy, so clearData empties the
     * caller's list too.
     */
    private var data: ArrayList<ProjectList.ProjectNewsModel> = arrayListOf()

    fun setData(data: ArrayList<ProjectList.ProjectNewsModel>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectNewsListViewHolder {
        val binding = ItemProjectNewsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProjectNewsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProjectNewsListViewHolder, position: Int) {
        val news = data[position]
        // The listener is set on every bind because holders are recycled. The lambda captures this
        // position's model, and the id list is built when the row is tapped, so it reflects the
        // items loaded at that time.
        holder.itemView.setOnClickListener {
            Tracker.trackEvent(context, "個別專題列表", "點擊", news.shortSlug)
            IntentUtil.startUrl(
                context,
                news.url,
                newsIds = getNewsIds()
            )
        }

        holder.vNewsVideoHint.visibility = if (news.hasVideo) View.VISIBLE else View.GONE
        holder.vProjectTitle.text = news.shortSlug
        holder.vProjectDate.text = news.onlineTime


        // Sizes are read again on every bind, so a full notifyDataSetChanged is enough to apply a
        // changed font setting.
        holder.vProjectTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            FontSizeUtil.getNewsListTitleSize(context)
        )

        holder.vProjectDate.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            FontSizeUtil.getNewsListSubTitleSize(context)
        )

        holder.vProjectImage.loadImage(context, UrlUtil.getPicUrl(news.imageFile, news.imageID))
    }

    /**
     * Collects newsID for every loaded item in list order; for example, items with ids 5, 9, 2
     * give [5, 9, 2], and an empty list gives an empty result.
     */
    private fun getNewsIds(): ArrayList<Int> {
        val ids = arrayListOf<Int>()
        data.forEach {
            ids.add(it.newsID)
        }
        return ids
    }

    override fun getItemCount(): Int = data.size

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

}
