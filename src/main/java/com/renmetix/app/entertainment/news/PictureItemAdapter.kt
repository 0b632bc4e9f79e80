/*
 * Binds each picture to a row showing a 16:9 image sized from the screen width and the picture's
 * title. Tapping a row logs a tracking event and then opens the picture's URL. PictureItemFragment
 * builds it with one page's pictures; the category and block title are used only in the tracking
 * labels.
 */
package com.renmetix.app.entertainment.news

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.databinding.ItemPictureCollectItemBinding
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.PhoneSizeUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage

class PictureItemAdapter(
    private val context: Context,
    private val data: ArrayList<PictureModel>,
    val category: String,
    private val blockTitle: String
) :
    RecyclerView.Adapter<PictureItemViewHolder>() {

    companion object {
        private const val TAG = "PictureItemAdapter"
    }

    init {
        Log.d(TAG, "Adapter initialized with data size: ${data.size}")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PictureItemViewHolder {
        Log.d(TAG, "onCreateViewHolder: called")
        val binding = ItemPictureCollectItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return PictureItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        Log.d(TAG, "getItemCount: ${data.size}")
        return data.size
    }

    override fun onBindViewHolder(
        holder: PictureItemViewHolder,
        position: Int
    ) {
        val pictureModel = data[position]
        Log.d(TAG, "onBindViewHolder: pictureModel:$pictureModel")
        Log.d(TAG, "onBindViewHolder: position=$position, pictureModel=$pictureModel")

        // Width is 80% of the phone width, or 0 when PhoneSizeUtil yields no instance or no width;
        // e.g. 1080 gives 864, and the height then becomes 864 * 9 / 16 = 486.
        holder.vPictureImageView.layoutParams.width =
            (PhoneSizeUtil.getInstance(context)?.phoneWidth?.times(0.8))?.toInt() ?: 0
        holder.vPictureImageView.layoutParams.height =
            holder.vPictureImageView.layoutParams.width * 9 / 16

        holder.vPictureImageView.loadImage(
            context,
            UrlUtil.getPicUrl(data[position].imageFile, data[position].imageID)
        )
        holder.vPictureTitle.text = data[position].projectTitle

        // The listener reads data[position] with the position from this bind. The event category
        // is the home label with the category appended when one is set, else the news-page label,
        // and the event label joins blockTitle and the picture's title with an underscore.
        holder.itemView.setOnClickListener {
            Tracker.trackEvent(
                context,
                if (category.isNotEmpty())
                    String.format("首頁_%s", category)
                else
                    "新聞內頁",
                "點擊",
                "${blockTitle}_${data[position].projectTitle}"
            )
            IntentUtil.startUrl(context, data[position].url)
        }
    }

}
