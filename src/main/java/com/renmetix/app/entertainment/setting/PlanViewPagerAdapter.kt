/*
 * Feeds a RecyclerView-based pager with plan cards built from MemberActiveData, one card per list
 * entry. Each card loads the entry's image and title. A tap logs a tracking event and then opens
 * the entry's URL through the owning SettingActivity. The title passed in is used only to label
 * those events.
 */
package com.renmetix.app.entertainment.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.setting.model.MemberActiveData
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImage

import java.util.ArrayList

class PlanViewPagerAdapter(
    private val mActivity: SettingActivity,
    val data: ArrayList<MemberActiveData>,
    val title: String
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    inner class PlanImageViewHolder(v: View) : RecyclerView.ViewHolder(v){
        var vPlanImage: ShapeableImageView = v.findViewById(R.id.vPlanImage)
        var vPlanTitle: TextView = v.findViewById(R.id.vPlanTitle)
        var vPlanLayout: ConstraintLayout = v.findViewById(R.id.vPlanLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlanImageViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_setting_viewpager_image, parent,false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PlanImageViewHolder is handled; onCreateViewHolder creates no other type, so every
        // bound holder matches.
        when(holder){
            is PlanImageViewHolder ->{
                holder.vPlanImage.loadImage(mActivity, data[position].imgURL)
                holder.vPlanTitle.text = data[position].title
                // The listener reads data[position] using the position captured at bind time.
                holder.vPlanLayout.setOnClickListener {
                    //紀錄tag
                    Tracker.trackEvent(mActivity, "設定頁","點擊","${title}_${data[position].url}")
                    IntentUtil.startUrl(mActivity, data[position].url)
                }
            }
        }
    }
}
