/*
 * Holds one video list entry as parsed from the video API, with caption text, image and several
 * video URL forms, page group data and an untyped webUrl.
 */
package com.renmetix.app.entertainment.videolist.model

data class  VideoListModel(
        val adurl: String,
        val captionText: String,
        val imageUrl: String,
        val newsID: Int,
        val pageGroupID: Int,
        val pageGroupName: String,
        val playerType: Int,
        val startTime: String,
        val url: String,
        val videoText: String,
        val vodVideoURL: String,
        val vpImg_Small: String,
        val vpVideoURL: String,
        val webUrl: Any,
        val youtubeURN: String
)
