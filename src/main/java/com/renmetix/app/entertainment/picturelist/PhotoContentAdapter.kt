/*
 * Supplies one full-size picture page for each entry in the given list, for use as the adapter of
 * a paging view. Each bound page shows only the entry's fullPictureUrl loaded into the holder's
 * PhotoView, and the list is kept by reference, so the adapter and its creator share it.
 */
package com.renmetix.app.entertainment.picturelist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemPictureContentBinding
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.util.loadImage

class PhotoContentAdapter(
    val context: Context,
    val data: ArrayList<PictureModel>
) : RecyclerView.Adapter<PhotoContentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoContentViewHolder {
        val binding =
            ItemPictureContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PhotoContentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PhotoContentViewHolder, position: Int) {

        val picture = data[position]
        // The adapter's own context is passed to loadImage, not the parent view's context that was
        // used when inflating.
        loadImage(holder.vImageView, context, picture.fullPictureUrl)
    }
}
