/*
 * Binds search-result news items into rows, reusing the news list's item layout and view holder.
 * Each row shows the image, short slug as title, date and a video hint. Tapping a row logs a
 * tracking event labelled with the search keyword and the row's slug. It then opens
 * NewsContentActivity with the tapped id and the ids of every result, in list order.
 */
package com.renmetix.app.entertainment.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemNewsListBinding
import com.renmetix.app.entertainment.news.NewsListAdapter.NewsItemViewHolder
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImage

class SearchResultAdapter(private val results: ArrayList<BaseNewsModel>,
                          val context: Context,
                          private val keyword: String)
    : RecyclerView.Adapter<NewsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
        val binding = ItemNewsListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewsItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
        // position comes from RecyclerView and lies in 0 until results.size, as reported by
        // getItemCount.
        var model = results[position]

        loadImage(holder.vNewsImageView, context, model.pic)

        holder.vNewsTextViewTitle.text = model.shortSlug
        holder.vNewsTextViewDate.text = model.date
        // Both branches set visibility because a recycled holder still carries the previous row's
        // state.
        holder.vNewsVideoHint.visibility = if (model.hasVideo) View.VISIBLE else View.GONE

        // The listener captures this row's model and replaces any listener left from the holder's
        // earlier binding.
        holder.itemView.setOnClickListener {
            // The label joins keyword and slug with an underscore, e.g. keyword "cat" and slug "x"
            // give "cat_x".
            Tracker.trackEvent(context, "\u641c\u5c0b\u7d50\u679c\u9801", "\u9ede\u64ca", "${keyword}_${model.shortSlug}")
            val args = Bundle().apply {
                putInt("newsId", model.newsID)
                // Ids are collected at tap time, so for results with ids 5, 9, 12 the array is [5,
                // 9, 12] and newsId is one of them.
                putIntegerArrayList("newsIdArray", getNewsIds())
            }

            IntentUtil.intentToAnyPage(context, args, NewsContentActivity::class.java)
        }
    }

    /**
     * Keeps list order; an empty results list yields an empty array.
     */
    private fun getNewsIds(): ArrayList<Int> {
        val newsIdArray = ArrayList<Int>()

        results.forEach {
            newsIdArray.add(it.newsID)
        }

        return newsIdArray
    }
}
