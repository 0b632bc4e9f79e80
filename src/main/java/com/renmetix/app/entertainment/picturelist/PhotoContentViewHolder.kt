/*
 * Holds the PhotoView from an inflated picture-page binding so that the page adapter can load an
 * image into it on each bind.
 */
package com.renmetix.app.entertainment.picturelist

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.customView.ScaleImageView.PhotoView
import com.renmetix.app.entertainment.databinding.ItemPictureContentBinding

class PhotoContentViewHolder(binding: ItemPictureContentBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var vImageView: PhotoView = binding.vImageView
}
