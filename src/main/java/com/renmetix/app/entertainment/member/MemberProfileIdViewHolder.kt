/*
 * Holds the member ID row's binding and exposes its QR code view.
 */
package com.renmetix.app.entertainment.member

import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemMemberProfileIdBinding

class MemberProfileIdViewHolder(val binding: ItemMemberProfileIdBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val vQrCode get() = binding.vQrCode
}
