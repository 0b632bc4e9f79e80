/*
 * Holds a project row's image, title and nested news list from its binding; ProjectCollectAdapter
 * fills them, gives the image and title one click handler and attaches a news adapter to the list.
 */
package com.renmetix.app.entertainment.news

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemProjectCollectItemBinding

class ProjectCollectViewHolder(private val binding: ItemProjectCollectItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vProjectImage: AppCompatImageView = binding.vProjectImage
    val vProjectTitle = binding.vProjectTitle
    val vProjectNewsViewPager = binding.vProjectNewsViewPager
}
