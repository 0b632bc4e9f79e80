/*
 * Holds the image, title, date and video-hint views of one extend-news row, taken once from the
 * view binding so that each bind sets them without looking them up again.
 */
package com.renmetix.app.entertainment.newscontent

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.customView.NewsItemImageView
import com.renmetix.app.entertainment.databinding.ItemNewsContentExtendNewsListBinding

class ExtendListViewHolder(binding: ItemNewsContentExtendNewsListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val vNewsImageView: NewsItemImageView = binding.vNewsImageView
    val vNewsTitle: TextView = binding.vNewsTitle
    val vNewsDate: TextView = binding.vNewsDate
    val vVideoHint: ImageView = binding.vVideoHint
}
