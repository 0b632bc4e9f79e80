/*
 * Holds the picture row's image view and title view from its view binding, for PictureItemAdapter
 * to size, fill and make clickable.
 */
package com.renmetix.app.entertainment.news

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemPictureCollectItemBinding

class PictureItemViewHolder(private val binding: ItemPictureCollectItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vPictureImageView = binding.vPictureImageView
    val vPictureTitle = binding.vPictureTitle
}
