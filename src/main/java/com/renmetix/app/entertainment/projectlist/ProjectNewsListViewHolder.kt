/*
 * Caches the four views of one news row from its binding, so onBindViewHolder can set the image,
 * video hint, title and date without repeated lookups.
 */
package com.renmetix.app.entertainment.projectlist

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.databinding.ItemProjectNewsListBinding

/**
 * The binding's root becomes itemView, which is where the adapter attaches the row click listener.
 */
class ProjectNewsListViewHolder(binding: ItemProjectNewsListBinding) : RecyclerView.ViewHolder(binding.root) {
    val vProjectImage: ShapeableImageView = binding.vProjectImage
    val vNewsVideoHint: ImageView = binding.vNewsVideoHint
    val vProjectTitle: TextView = binding.vProjectTitle
    val vProjectDate: TextView = binding.vProjectDate
}
