/*
 * View holder for an info row exposing the input layout and both dividers; the adapter binds only
 * the input and bottom divider.
 */
package com.renmetix.app.entertainment.member

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemMemberProfileBinding

class MemberProfileViewHolder(val binding: ItemMemberProfileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val vInputLayout get() = binding.vInputLayout
    val vDivideTop get() = binding.vDivideTop
    val vDivideBottom get() = binding.vDivideBottom
}
