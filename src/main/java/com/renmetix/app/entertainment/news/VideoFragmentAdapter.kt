/*
 * Supplies one VideoItemFragment per video to a ViewPager. The fragment manager resumes only the
 * current page, which is what triggers each fragment's delayed player setup.
 */
package com.renmetix.app.entertainment.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.videomanager.VideoInterFace

class VideoFragmentAdapter(
    fm: FragmentManager,
    private val data: ArrayList<VideoModel>
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var videoInterFace: VideoInterFace? = null

    /**
     * The interface is handed over only when a fragment is created, so fragments made before this
     * call keep null.
     */
    fun setVideoInterFace(videoInterFace: VideoInterFace) {
        this.videoInterFace = videoInterFace
    }

    override fun getItem(position: Int): Fragment {
        return VideoItemFragment.newInstance(data[position], data, position).apply {
            setInterFace(videoInterFace)
        }
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting POSITION_NONE makes every page be recreated when the data set changes.
        return POSITION_NONE
    }
}
