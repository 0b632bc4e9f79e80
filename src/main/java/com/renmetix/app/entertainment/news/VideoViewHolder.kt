/*
 * Exposes the video layout, title and date views of an inflated video item so an adapter can fill
 * them on bind.
 */
package com.renmetix.app.entertainment.news

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.databinding.ItemNewsListVideoBinding

class VideoViewHolder(binding: ItemNewsListVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vVideoLayout = binding.vVideoLayout
    val vNewsTextViewTitle = binding.vNewsTextViewTitle
    val vNewsTextViewDate = binding.vNewsTextViewDate
}
