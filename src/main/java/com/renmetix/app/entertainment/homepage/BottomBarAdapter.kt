package com.renmetix.app.entertainment.homepage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemBottomBarBinding
import com.renmetix.app.entertainment.homepage.model.BottomBarModel

/**
 * One tab per model. itemView.tag holds the model id, which HomePageActivity.selectBottomBar looks for.
 */
class BottomBarAdapter(
    private val context: Context,
    private val data: ArrayList<BottomBarModel>,
    private val onClick: BottomBarOnClick
) : RecyclerView.Adapter<BottomBarAdapter.BottomBarViewHolder>() {

    class BottomBarViewHolder(val binding: ItemBottomBarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomBarViewHolder {
        return BottomBarViewHolder(ItemBottomBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BottomBarViewHolder, position: Int) {
        val model = data[position]
        holder.itemView.tag = model.id
        val icon = iconRes(model.icon)
        if (icon != 0) holder.binding.vBottomBarIcon.setImageResource(icon)
        holder.binding.vBottomBarTitle.text = resId(model.title)?.let { context.getString(it) } ?: model.title
        // The selector drawable and the title colour follow the selected state of the row.
        holder.itemView.isSelected = model.isSelect
        holder.itemView.setOnClickListener {
            data.forEach { it.isSelect = it.id == model.id }
            notifyDataSetChanged()
            onClick.onBottomBarClick(model.id)
        }
    }

    // A reference in the xml reads back as "@<id>".
    private fun resId(value: String?): Int? =
        if (value != null && value.startsWith("@")) value.substring(1).toIntOrNull() else null

    // The selector is a drawable reference or a drawable name.
    private fun iconRes(icon: String?): Int {
        if (icon.isNullOrEmpty()) return 0
        return resId(icon) ?: context.resources.getIdentifier(icon.substringAfterLast('/'), "drawable", context.packageName)
    }
}
