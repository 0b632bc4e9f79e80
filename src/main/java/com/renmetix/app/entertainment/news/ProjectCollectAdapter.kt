package com.renmetix.app.entertainment.news

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renmetix.app.entertainment.customView.ProjectNewsItemDecoration
import com.renmetix.app.entertainment.databinding.ItemProjectCollectItemBinding
import com.renmetix.app.entertainment.news.model.ProjectModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

/**
 * Each row shows a project's image and title plus a nested list of that project's news.
 */
class ProjectCollectAdapter(
    private val context: Context,
    private val data: ArrayList<ProjectModel>,
    private val newsCategory: String,
    private val blockTitle: String
) :
    RecyclerView.Adapter<ProjectCollectViewHolder>() {

    /**
     * An empty category makes clicks fall back to the generic tracking label.
     */
    constructor(context: Context, data: ArrayList<ProjectModel>, blockTitle: String) : this(context, data, "", blockTitle)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProjectCollectViewHolder {
        val binding = ItemProjectCollectItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ProjectCollectViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: ProjectCollectViewHolder,
        position: Int
    ) {
        val projectModel = data[position]

        // The title size is set on every bind, so a changed font-size setting applies as rows
        // rebind.
        holder.vProjectTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            FontSizeUtil.getNewsListTitleSize(context)
        )
        holder.vProjectTitle.text = projectModel.name
        projectModel.run {
            // A project with no news ends the bind here. Only the title is set; the image, click
            // listeners and nested news list a recycled row had are cleared.
            projectNews ?: return holder.run {
                Glide.with(context).clear(vProjectImage)
                vProjectImage.setOnClickListener(null)
                vProjectTitle.setOnClickListener(null)
                vProjectNewsViewPager.adapter = null
            }
            // Assigned-page projects, and projects whose news list is empty, use their own image
            // URL. Otherwise the first news item supplies the image.
            val projectImgURL = if (this.isAssignPage || projectNews.isEmpty()) {
                this.projectImgURL
            } else {
                UrlUtil.getPicUrl(
                    this.projectNews[0].imageFile,
                    this.projectNews[0].imageID
                )
            }
            holder.vProjectImage.loadImage(context, projectImgURL)
        }

        // The image and title share one listener. It tracks "<blockTitle>_<name>" and then opens
        // the project url.
        val projectClickListener = View.OnClickListener {
            Tracker.trackEvent(
                context,
                if (newsCategory.isNotEmpty())
                    String.format("首頁_%s", newsCategory)
                else
                    "新聞內頁",
                "點擊",
                "${blockTitle}_${projectModel.name}"
            )
            IntentUtil.startUrl(context, projectModel.url)
        }

        holder.vProjectImage.setOnClickListener(projectClickListener)
        holder.vProjectTitle.setOnClickListener(projectClickListener)

        // A new layout manager and news adapter are attached on every bind; the spacing is added
        // once per list, as a recycled row already has it.
        holder.vProjectNewsViewPager.apply {
            layoutManager = LinearLayoutManager(context)

            adapter =
                ProjectNewsItemAdapter(
                    context,
                    projectModel.projectNews,
                    newsCategory,
                    blockTitle
                )

            if (itemDecorationCount == 0) addItemDecoration(ProjectNewsItemDecoration(context))
        }
    }

}
