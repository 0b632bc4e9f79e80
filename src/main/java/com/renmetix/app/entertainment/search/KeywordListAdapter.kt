/*
 * Shows the search keyword list as a RecyclerView whose rows are either section titles or
 * keywords, chosen by each BaseFormatModel's type. Both title types share one layout and both
 * keyword types share the other. Tapping a keyword moves it to the end of the recent-search list
 * held through SharedPreferencesUtil, then reports it to onKeywordClick. The recent title's delete
 * icon removes the recent keyword rows from keywordList and empties the stored list.
 */
package com.renmetix.app.entertainment.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.databinding.ItemSearchKeyWordBinding
import com.renmetix.app.entertainment.databinding.ItemSearchPopularTitleBinding
import com.renmetix.app.entertainment.util.SharedPreferencesUtil

class KeywordListAdapter(
    private val context: Context,
    private val keywordList: ArrayList<BaseFormatModel>,
    private val onKeywordClick: OnKeywordClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read and written through the SharedPreferencesUtil delegate under "RecentSearch" and
     * "keyword", with an empty list as the default.
     */
    var mRecentSearch: ArrayList<String>? by SharedPreferencesUtil(
        context,
        "RecentSearch",
        "keyword",
        arrayListOf(),
        ArrayList::class.java
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only the two title types get the title layout. Every other type, including unknown ones,
        // gets the keyword layout.
        return when (viewType) {
            KeywordEnum.TYPE_RECENT_SEARCH_TITLE,
            KeywordEnum.TYPE_POPULAR_SEARCH_TITLE -> {
                val binding = ItemSearchPopularTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }

            else -> {
                val binding = ItemSearchKeyWordBinding.inflate(inflater, parent, false)
                KeywordViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = keywordList[position].item

        // The casts below depend on onCreateViewHolder having built the matching holder for the
        // same view type. Keyword rows must carry a String item.
        when (getItemViewType(position)) {
            KeywordEnum.TYPE_RECENT_SEARCH -> {
                holder as KeywordViewHolder
                val keyword = item as String

                holder.vKeyword.text = keyword

                holder.itemView.setOnClickListener {
                    val recentSearch = mRecentSearch
                    // An existing keyword is removed before being added, so it appears once and
                    // moves to the end. For example, [a, b, c] with a tapped becomes [b, c, a]. If
                    // the stored list is null, nothing is added.
                    recentSearch?.apply {
                        if (contains(holder.vKeyword.text.toString())) {
                            remove(holder.vKeyword.text.toString())
                        }

                        add(holder.vKeyword.text.toString())
                    }
                    // The list is assigned back so that the change goes through the delegate's
                    // setter, not only the list the getter returned.
                    mRecentSearch = recentSearch

                    onKeywordClick.onKeywordClick(holder.vKeyword.text.toString())
                }
            }

            KeywordEnum.TYPE_RECENT_SEARCH_TITLE -> {
                holder as TitleViewHolder
                holder.vTitle.text = context.getString(R.string.recent_search)
                // Visibility is set on every bind because a title holder can be reused for either
                // title type. The popular title hides the icon again.
                holder.vDeleteIcon.visibility = View.VISIBLE

                holder.vDeleteIcon.setOnClickListener {
                    clearRecentSearch()
                }
            }

            KeywordEnum.TYPE_POPULAR_SEARCH -> {
                holder as KeywordViewHolder
                val keyword = item as String

                holder.vKeyword.text = keyword

                holder.itemView.setOnClickListener {
                    val recentSearch = mRecentSearch
                    recentSearch?.apply {
                        if (contains(holder.vKeyword.text.toString())) {
                            remove(holder.vKeyword.text.toString())
                        }

                        add(holder.vKeyword.text.toString())
                    }
                    mRecentSearch = recentSearch

                    onKeywordClick.onKeywordClick(holder.vKeyword.text.toString())
                }
            }

            KeywordEnum.TYPE_POPULAR_SEARCH_TITLE -> {
                holder as TitleViewHolder
                holder.vTitle.text = context.getString(R.string.popular_search)
                holder.vDeleteIcon.visibility = View.GONE
            }
        }
    }

    class TitleViewHolder(binding: ItemSearchPopularTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var vTitle: TextView = binding.vTitle
        var vDeleteIcon: TextView = binding.vDeleteIcon
    }

    class KeywordViewHolder(binding: ItemSearchKeyWordBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var vKeyword: TextView = binding.vKeyword
        var vDivide: View = binding.vDivide
    }

    interface OnKeywordClick {
        fun onKeywordClick(keyword: String)
    }

    /**
     * Removes only the recent keyword rows and keeps both title rows. For example, [recent title,
     * a, b, popular title, x] becomes [recent title, popular title, x]. Removing through the
     * iterator avoids a ConcurrentModificationException during the loop.
     */
    private fun clearRecentSearch() {
        val iterator = keywordList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type == KeywordEnum.TYPE_RECENT_SEARCH) {
                iterator.remove()
            }
        }
        mRecentSearch = arrayListOf()
        // A full refresh is used because the removed rows may be spread across the list.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return keywordList[position].type
    }
}
