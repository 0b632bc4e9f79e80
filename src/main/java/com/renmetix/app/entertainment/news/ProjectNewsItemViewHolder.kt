/*
 * Wraps an inflated project news row and exposes its title view so the adapter can set text and
 * size.
 */
package com.renmetix.app.entertainment.news

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.databinding.ItemProjectNewsItemBinding

class ProjectNewsItemViewHolder(private val binding: ItemProjectNewsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vProjectNewsTitle = binding.vProjectNewsTitle
}
