/*
 * Binds BaseNewsModel items into full-size rows of a RecyclerView, reusing NewsListAdapter's view
 * holder. Each row shows a title, a date, an optional video icon and an image, with text sizes
 * from FontSizeUtil. Tapping a row opens its url together with every item's id, and after the
 * image's first layout its height is reported through onPictureHeightGet.
 */
package com.renmetix.app.entertainment.news

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemNewsListBinding
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class CarousalAdapter(
    private val data: ArrayList<BaseNewsModel>,
    private val context: Context,
    private val onPictureHeightGet: OnPictureHeightGet
) : RecyclerView.Adapter<NewsListAdapter.NewsItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsListAdapter.NewsItemViewHolder {
        val binding = ItemNewsListBinding.inflate(LayoutInflater.from(context), parent, false)

        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces the inflated params so each row fills the parent in both width and height.
        binding.root.layoutParams = lp

        return NewsListAdapter.NewsItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NewsListAdapter.NewsItemViewHolder, position: Int) {
        // This local shadows the data field, so within this method data means the single bound
        // item.
        val data = data[position]

        holder.vNewsTextViewTitle.text = data.shortSlug
        holder.vNewsTextViewDate.text = data.date
        // has video show icon
        holder.vNewsVideoHint.visibility = if (data.hasVideo) View.VISIBLE else View.GONE

        // set text size
        holder.vNewsTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            FontSizeUtil.getNewsListTitleSize(context))
        holder.vNewsTextViewDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
            FontSizeUtil.getNewsListSubTitleSize(context))

        holder.itemView.setOnClickListener {
            // The id list is rebuilt on every tap and follows adapter order.
            IntentUtil.startUrl(context, data.url, getNewsIds())
        }
        holder.vNewsImageView.loadImage(context, UrlUtil.getPicUrl(data.imageFile, data.imageID))

        holder.vNewsImageView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Reports 30 less than the measured height; for example, 300 becomes 270.
                onPictureHeightGet.onHeightGet(holder.vNewsImageView.measuredHeight-30)
                // Removing the listener limits the callback to one report per bind, and each later
                // bind adds a new listener.
                holder.vNewsImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
    private fun  getNewsIds(): ArrayList<Int> {
        val newsIds: ArrayList<Int> = ArrayList()
        for (n in data) {
            newsIds.add(n.newsID)
        }
        return newsIds
    }
}
