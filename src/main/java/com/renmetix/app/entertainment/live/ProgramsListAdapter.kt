/*
 * Binds each program section: its first video becomes the featured entry with title, thumbnail and
 * section heading, and the remaining videos feed a nested horizontal ProgramsImageAdapter. Tapping
 * the featured entry opens the player with the section's full video list, while a thumbnail tap
 * reorders that list around the chosen video. clearData empties the backing list and refreshes,
 * and text size is reread from FontSizeUtil on every bind so a full refresh applies font changes.
 */
package com.renmetix.app.entertainment.live

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.live.model.ProgramsModel
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity

class ProgramsListAdapter(
    private val mContext: Context,
    var mProgramsList: ArrayList<ProgramsModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = this.javaClass.simpleName


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramsListViewHolder {
        // Inflate layout
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_programs_list, parent, false)
        return ProgramsListViewHolder(v)

    }

    override fun getItemCount(): Int {
        return mProgramsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.i(TAG, " position  = " + position)
        if (holder is ProgramsListViewHolder) {
            holder.apply {
                // Each section needs at least one video, because the featured entry is always item
                // 0.
                vProgramsContent.text = mProgramsList[position].itemList[0].title
                vProgramsContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.getNewsListTitleSize(mContext))

                // The heading and its icon show only when the featured video's title is non-empty;
                // the heading text is listTitle with every square bracket removed, so "[Drama]"
                // becomes "Drama".
                if (mProgramsList[position].itemList[0].title!!.isNotEmpty()) {
                    vProgramsTitle.visibility = View.VISIBLE
                    vProgramsTitleImg.visibility = View.VISIBLE
                    vProgramsTitle.text =
                        mProgramsList[position].listTitle.replace("[", "").replace("]", "")
                } else {
                    vProgramsTitle.visibility = View.GONE
                    vProgramsTitleImg.visibility = View.GONE
                }
                loadImage(vProgramsImg,mContext,mProgramsList[position].itemList[0].ytDefaultImg)

                // The layout manager and nested adapter are created anew on each bind, so a
                // recycled row never keeps the previous section's thumbnails.
                vProgramsRecycler.setHasFixedSize(true)
                vProgramsRecycler.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

                val list  = ArrayList<VideoModel>()
                // Copies every item after the first: for a section of 4 videos i runs 0 to 2 and
                // adds items 1, 2 and 3; a single-video section gives an empty range and an empty
                // strip.
                for (i in 0 until mProgramsList[position].itemList.size - 1) {
                    list.add(mProgramsList[position].itemList[i + 1])
                }
                // The full itemList goes in too, so a thumbnail tap can still start the player
                // from any video, including the featured one.
                val programsImageAdapter = ProgramsImageAdapter(mContext,
                    mProgramsList[position].itemList,list )

                vProgramsRecycler.adapter = programsImageAdapter


                vProgramsContentLayout.setOnClickListener {
                    val  bundle =Bundle()
                    // Unlike a thumbnail tap, the section's list is passed without reordering.
                    bundle.putSerializable(VideoPlayerPageActivity.KEY_VIDEO_LIST,mProgramsList[position].itemList)
                    IntentUtil.intentToAnyPage(mContext, bundle,
                        VideoPlayerPageActivity::class.java)
                }


            }


        }

    }
    fun clearData(){
        mProgramsList.clear()
        notifyDataSetChanged()
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

    }

    inner class ProgramsListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vProgramsTitle: TextView = v.findViewById(R.id.vProgramsTitle)
        var vProgramsImg: ShapeableImageView = v.findViewById(R.id.vProgramsImg)
        var vProgramsContent: TextView = v.findViewById(R.id.vProgramsContent)
        var vProgramsRecycler: RecyclerView = v.findViewById(R.id.vProgramsRecycler)
        var vProgramsTitleImg: ImageView = v.findViewById(R.id.vProgramsTitleImg)
        var vProgramsContentLayout: ConstraintLayout = v.findViewById(R.id.vProgramsContentLayout)
    }
}
