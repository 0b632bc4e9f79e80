/*
 * RecyclerView holder that exposes the vEditMemberInfo view from its ItemEditMemberInfoBinding for
 * binding.
 */
package com.renmetix.app.entertainment.member

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemEditMemberInfoBinding

class MemberButtonViewHolder(val binding: ItemEditMemberInfoBinding) : RecyclerView.ViewHolder(binding.root){
    val vEditMemberInfo = binding.vEditMemberInfo
}
