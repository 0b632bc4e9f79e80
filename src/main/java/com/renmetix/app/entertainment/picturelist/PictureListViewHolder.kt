/*
 * Keeps the thumbnail, title and date views of one inflated picture-list row so that
 * PictureListAdapter can fill them on each bind without looking them up again.
 */
package com.renmetix.app.entertainment.picturelist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.customView.PictureListImageView
import com.renmetix.app.entertainment.databinding.ItemPictureListBinding

class PictureListViewHolder(binding: ItemPictureListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vPictureImage: PictureListImageView = binding.vPictureImage
    val vPictureTitle: TextView = binding.vPictureTitle
    val vPictureDate: TextView = binding.vPictureDate
}
