/*
 * Renders the horizontal strip of program thumbnails inside one program section and opens the
 * video player when a thumbnail is tapped. It holds two lists: the shown list drives the row count
 * and binding, while the full list, which ProgramsListAdapter passes as the section's whole
 * itemList, supplies the videos sent to the player. The tapped item's adapter position plus one is
 * matched against each video's position field to pick where playback starts.
 */
package com.renmetix.app.entertainment.live

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity

class ProgramsImageAdapter(
    private val mContext: Context,
    var mProgramsAllList: ArrayList<VideoModel>,
    var mProgramsShowList: ArrayList<VideoModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramsImageViewHolder {
        // Inflate layout
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_programs_image, parent, false)
        return ProgramsImageViewHolder(v)

    }

    override fun getItemCount(): Int {
        return mProgramsShowList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgramsImageViewHolder) {
            loadImage(holder.vProgramsImage,mContext,mProgramsShowList[position].ytDefaultImg)
            holder.vProgramsTitle.text = mProgramsShowList[position].title

            // Builds the player list by rotating the full list: the video whose position equals
            // the tapped position plus one comes first, then higher positions in list order, then
            // lower ones. Tapping adapter position 1 with positions 1 to 4 yields 2, 3, 4, 1.
            holder.vProgramsImageLayout.setOnClickListener {
                val resultList  = ArrayList<VideoModel>()
                resultList.addAll(mProgramsAllList.filter {it.position==position+1})
                resultList.addAll(mProgramsAllList.filter {it.position> position+1})
                resultList.addAll(mProgramsAllList.filter {it.position< position+1})
                val bundle = Bundle()
                bundle.putSerializable(VideoPlayerPageActivity.KEY_VIDEO_LIST,resultList)
                IntentUtil.intentToAnyPage(mContext, bundle,
                    VideoPlayerPageActivity::class.java)
            }
        }
    }



    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

    }

    inner class ProgramsImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vProgramsTitle: TextView = v.findViewById(R.id.vProgramsTitle)
        var vProgramsImage: ShapeableImageView = v.findViewById(R.id.vProgramsImage)
        var vProgramsImageLayout: ConstraintLayout = v.findViewById(R.id.vProgramsImageLayout)

    }
}
