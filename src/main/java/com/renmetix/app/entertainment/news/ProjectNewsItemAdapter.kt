/*
 * Shows a list of project news titles in a RecyclerView, one row per model, with each title's size
 * taken from FontSizeUtil and its text from shortSlug. Tapping a row logs a tracking event built
 * from the category and block title, then opens that row's url along with the ids of every item in
 * the list.
 */
package com.renmetix.app.entertainment.news

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.databinding.ItemProjectNewsItemBinding
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker

class ProjectNewsItemAdapter(
    private val context: Context,
    private val data: ArrayList<CurrentContentModel.NewsContentExtendNewsModel>,
    private val newsCategory: String,
    private val blockTitle: String
) : RecyclerView.Adapter<ProjectNewsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectNewsItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemProjectNewsItemBinding.inflate(layoutInflater, parent, false)
        return ProjectNewsItemViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ProjectNewsItemViewHolder, position: Int) {
        val model = data[position]
        // The size is set again on every bind, so a recycled row picks up the current font-size
        // setting.
        holder.vProjectNewsTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            FontSizeUtil.getNewsListProjectNewsTitleSize(context)
        )
        holder.vProjectNewsTitle.text = model.shortSlug
        holder.itemView.setOnClickListener {
            // A non-empty newsCategory is put into the prefixed event name; an empty one falls
            // back to the fixed name.
            val eventName = if (newsCategory.isNotEmpty()) {
                String.format("首頁_%s", newsCategory)
            } else {
                "新聞內頁"
            }
            Tracker.trackEvent(context, eventName, "點擊", "${blockTitle}_${model.shortSlug}")
            // The ids of the whole list are passed, not only the clicked item's.
            IntentUtil.startUrl(context, model.url, getNewsIds())
        }
    }

    /**
     * Collects ids in list order, keeping duplicates; an empty list gives an empty result. The
     * list is rebuilt on each click, so it reflects data at that moment.
     */
    private fun getNewsIds(): ArrayList<Int> {
        val newsIds = arrayListOf<Int>()
        data.forEach {
            newsIds.add(it.newsID)
        }
        return newsIds
    }
}
