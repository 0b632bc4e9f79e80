package com.renmetix.app.entertainment.videoplayerpage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageAdapter
import com.renmetix.app.entertainment.videoplayerpage.model.VideoPlayerData

class VideoPlayerViewModel : ViewModel() {

    /**
     * [video id or url, cover image] of the video to play.
     */
    val videoCreation = MutableLiveData<List<Any>>()
    val videoPlayerListData = MutableLiveData<List<VideoPlayerData>>()

    /**
     * The same list as VideoPlayCallback.videoAPIList, which the page clears on back.
     */
    val videoAPIList: ArrayList<VideoModel>
        get() = VideoPlayCallback.videoAPIList

    /**
     * The first video plays; the others follow it as episode rows.
     */
    fun setVideoData(videoList: ArrayList<VideoModel>) {
        // Copied first: the list handed in may be this very list.
        val list = ArrayList(videoList)
        videoAPIList.clear()
        videoAPIList.addAll(list)
        if (list.isEmpty()) return

        val current = list[0]
        videoCreation.value = listOf(current.youtubeID.ifEmpty { current.linkURL }, current.ytDefaultImg)

        val rows = ArrayList<VideoPlayerData>()
        rows.add(VideoPlayerData(VideoPlayerPageAdapter.VIDEO_CONTENT, current))
        for (i in 1 until list.size) {
            rows.add(VideoPlayerData(VideoPlayerPageAdapter.VIDEO_ITEM, list[i]))
        }
        videoPlayerListData.value = rows
    }
}
