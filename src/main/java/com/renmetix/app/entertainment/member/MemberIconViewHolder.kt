/*
 * RecyclerView holder that wraps ItemMemberIconBinding and exposes its vMemberIcon view directly.
 */
package com.renmetix.app.entertainment.member

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemMemberIconBinding

class MemberIconViewHolder(val binding: ItemMemberIconBinding) : RecyclerView.ViewHolder(binding.root){
    val vMemberIcon = binding.vMemberIcon
}
