/*
 * Renders member profile columns in a RecyclerView, choosing each row's layout and binding from
 * the column's type field. Type 0 loads the member icon from the column value, 1 shows a labelled
 * value, 2 a button that opens the account update page through IntentUtil.startUrl, and 3 a row
 * that opens MemberIdDialog with the profile cached in TempData.
 */
package com.renmetix.app.entertainment.member

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.customView.MemberIdDialog
import com.renmetix.app.entertainment.databinding.ItemEditMemberInfoBinding
import com.renmetix.app.entertainment.databinding.ItemMemberIconBinding
import com.renmetix.app.entertainment.databinding.ItemMemberProfileBinding
import com.renmetix.app.entertainment.databinding.ItemMemberProfileIdBinding
import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.loadMemberIcon

class MemberProfileAdapter(
    private val profileColumns: ArrayList<MemberInfoModel.MemberProfileColumn>,
    private val mContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row view types; they must match the type values the columns carry, since getItemViewType
     * returns that value unchanged.
     */
    companion object {
        const val MEMBER_ICON = 0
        const val MEMBER_INFO = 1
        const val EDIT_MEMBER_INFO = 2
        const val MEMBER_ID = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            MEMBER_ICON -> {
                val binding = ItemMemberIconBinding.inflate(inflater, parent, false)
                MemberIconViewHolder(binding)
            }

            MEMBER_INFO -> {
                val binding = ItemMemberProfileBinding.inflate(inflater, parent, false)
                MemberProfileViewHolder(binding)
            }

            EDIT_MEMBER_INFO -> {
                val binding = ItemEditMemberInfoBinding.inflate(inflater, parent, false)
                MemberButtonViewHolder(binding)
            }

            MEMBER_ID -> {
                val binding = ItemMemberProfileIdBinding.inflate(inflater, parent, false)
                MemberProfileIdViewHolder(binding)
            }
            else -> {
                val binding = ItemMemberProfileBinding.inflate(inflater, parent, false)
                MemberProfileViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = profileColumns.size

    override fun getItemViewType(position: Int): Int {
        return profileColumns[position].type
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (profileColumns[position].type) {
            MEMBER_ICON -> {
                (holder as MemberIconViewHolder)
                holder.vMemberIcon.loadMemberIcon(mContext, profileColumns[position].value)
            }

            MEMBER_INFO -> {
                (holder as MemberProfileViewHolder).apply {
                    // Hides the bottom divider for positions 2 through columnCount, the number of
                    // MEMBER_INFO columns; with 4 info columns, positions 2, 3 and 4 hide it and
                    // every other info row shows it.
                    if (position in 2..this@MemberProfileAdapter.columnCount) {
                        vDivideBottom.visibility = View.GONE
                    } else {
                        vDivideBottom.visibility = View.VISIBLE
                    }
                    vInputLayout.apply {
                        // The column id is looked up as a string resource name in this package; an
                        // id with no match gives 0, and getString(0) throws
                        // Resources.NotFoundException.
                        hint = mContext.getString(
                            mContext.getResources().getIdentifier(
                                profileColumns[position].id,
                                "string",
                                mContext.packageName
                            )
                        )
                    }
                    vInputLayout.editText.setText(profileColumns[position].value)
                }
            }

            EDIT_MEMBER_INFO -> {
                (holder as MemberButtonViewHolder).apply {
                    vEditMemberInfo.setOnClickListener {
                        IntentUtil.startUrl(mContext, "https://member.app.example/Member/Account/UserUpdate") // 修改會員資料
                    }
                }
            }
            MEMBER_ID -> {
                (holder as MemberProfileIdViewHolder).apply {
                    // Clicks do nothing while TempData holds no profile; the dialog reads the
                    // cached profile at click time, not at bind time.
                    holder.itemView.setOnClickListener {
                        TempData.mMemberProfile?.let { memberProfile ->
                            MemberIdDialog(mContext, memberProfile).show()
                        }
                    }
                }
            }

        }
    }

    /**
     * Recounted on every call by scanning all columns, so each MEMBER_INFO bind walks the whole
     * list.
     */
    val columnCount: Int
        get() {
            return profileColumns.count { it.type == MEMBER_INFO }
        }
}
