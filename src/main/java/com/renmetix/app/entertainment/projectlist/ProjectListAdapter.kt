/*
 * Shows projects as rows, each with a title, text sized from the font setting and a picture, and
 * opens the project's url when a row is tapped. The adapter keeps the list passed to setData by
 * reference, so clearData also empties that same list for whoever owns it.
 */
package com.renmetix.app.entertainment.projectlist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renmetix.app.entertainment.databinding.ItemProjectNewsListBinding
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.UrlUtil

import java.util.ArrayList

class ProjectListAdapter(private val context: Context) :
    RecyclerView.Adapter<ProjectNewsListViewHolder>() {

    /**
     * Empty until setData is called, so the list starts with no rows.
     */
    private var data = arrayListOf<ProjectList>()

    /**
     * Replaces the whole list and redraws every row, without sending any item-level change events.
     */
    fun setData(data: ArrayList<ProjectList>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectNewsListViewHolder {
        return ProjectNewsListViewHolder(
            ItemProjectNewsListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProjectNewsListViewHolder, position: Int) {
        // position indexes straight into data, and getItemCount keeps it in range.
        val projectList = data[position]
        holder.vProjectTitle.text = projectList.name
        // The date view is hidden on every row.
        holder.vProjectDate.visibility = View.GONE
        holder.vProjectTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,FontSizeUtil.getNewsListTitleSize(context)) // title font size
        holder.vProjectDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,FontSizeUtil.getNewsListSubTitleSize(context)) // subtitle font size

        // Assigned pages use their own image URL; otherwise the first news item's picture is
        // shown; a project without news shows the grey box.
        val url =
            if (projectList.isAssignPage) projectList.projectImgURL
            else projectList.projectNews.firstOrNull()?.let { UrlUtil.getPicUrl(it.imageFile, it.imageID) } ?: ""
        holder.vProjectImage.loadImage( context,url)

        // Each bind sets a new listener that captures this row's project, so a recycled holder
        // opens the right url.
        holder.itemView.setOnClickListener {
            IntentUtil.startUrl(context, projectList.url)
        }
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }
}
